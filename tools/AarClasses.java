import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper (JDK only, run as {@code java tools/AarClasses.java <aarDir> <classesDir>}):
 * copies the class files of every AAR in aarDir (its classes.jar and libs/*.jar) into classesDir,
 * because Maven resolves AAR dependencies but puts none on a class path.
 */
public class AarClasses {

    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Files.createDirectories(out);
        // A missing aarDir is not an error: the run ends after the output directory has been
        // created.
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        try (Stream<Path> aars = Files.list(aarDir)) {
            for (Path aar : (Iterable<Path>) aars.filter(p -> p.toString().endsWith(".aar")).sorted()::iterator) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                copyClasses(in, out);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void copyClasses(InputStream jar, Path out) throws IOException {
        // zin is left open because closing it would close the caller's entry stream, which main's
        // try-with-resources closes.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF entries (manifests, signatures) are skipped, so no jar's metadata lands
            // among the classes.
            if (e.isDirectory() || n.startsWith("META-INF/")) {
                continue;
            }
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            // Files.copy reads zin only to the end of the current entry, so the loop moves on to
            // the next one.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
