import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build helper (JDK only, run as {@code java tools/AarRes.java <aarDir> <resDir> <namePrefix>}):
 * unpacks the res/ of every AAR in aarDir whose file name starts with namePrefix into one fresh
 * resDir, which aapt then reads as an overlay of the app's res/ (as an Android build merges its
 * libraries' resources). Values files are prefixed with their AAR's name, since every AAR has a
 * values/values.xml; any other file two AARs both have stops the build.
 */
public class AarRes {

    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        if (Files.exists(out)) {
            try (Stream<Path> old = Files.walk(out)) {
                for (Path p : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
        Files.createDirectories(out);
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        try (Stream<Path> aars = Files.list(aarDir)) {
            for (Path aar : (Iterable<Path>) aars.filter(p -> p.getFileName().toString().startsWith(args[2])
                    && p.toString().endsWith(".aar")).sorted()::iterator) {
                String aarName = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String[] n = e.getName().split("/");
                        if (e.isDirectory() || n.length != 3 || !n[0].equals("res")) {
                            continue;
                        }
                        String file = n[1].split("-")[0].equals("values") ? aarName + "-" + n[2] : n[2];
                        Path target = out.resolve(n[1]).resolve(file);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target);
                        }
                    }
                }
            }
        }
    }
}
