import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build helper (JDK only), run by hand after adding or removing a resource:
 * {@code java tools/PublicXml.java} (from the repository root).
 * <p>
 * The games library's R.java is hand-kept with fixed ids, while aapt makes the app's R. So that a
 * name has one id in both, this writes src/main/res/values/public.xml: every resource that res/
 * defines and games R names gets games R's id; every other one gets an id past games R's highest
 * of its type (never an id that games R gives another name). It also writes values/ids.xml with
 * every {@code @+id/} of the layouts and menus, since aapt wants a pinned id defined in values/.
 * <p>
 * The build runs it a second way, {@code java tools/PublicXml.java <gamesR> <appRes> <libraryRes>},
 * for the AARs' resources that it passes to aapt as an overlay (tools/AarRes.java): every resource
 * that libraryRes defines and the app's public.xml does not pin gets games R's id, or one past the
 * highest of games R and of the app's pins; written to libraryRes/values/public.xml and ids.xml.
 */
public class PublicXml {

    /** aapt's type ids for the types games R does not have. */
    private static final Map<String, Integer> OTHER_TYPE_IDS = Map.of("raw", 0x06, "array", 0x0c, "plurals", 0x10);

    public static void main(String[] args) throws Exception {
        Path gamesR = Paths.get(args.length > 0 ? args[0] : "src/main/java/com/melletor/mobile/android/eurobet/games/R.java");
        Path res = Paths.get(args.length > 1 ? args[1] : "src/main/res");

        Map<String, Map<String, Integer>> games = readGamesR(gamesR);
        Map<String, Map<String, Integer>> appPins = new TreeMap<>();
        if (args.length > 2) {
            appPins = readPublic(res.resolve("values/public.xml"));
            res = Paths.get(args[2]);
        }
        Map<String, Set<String>> defined = new TreeMap<>();
        Set<String> layoutIds = new TreeSet<>();

        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                        String file = f.getFileName().toString();
                        if (type.equals("values")) {
                            if (!file.equals("public.xml") && file.endsWith(".xml")) {
                                readValues(f, defined);
                            }
                            continue;
                        }
                        add(defined, type, file.substring(0, file.indexOf('.')));
                        if (file.endsWith(".xml") && (type.equals("layout") || type.equals("menu"))) {
                            Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(Files.readString(f));
                            while (m.find()) {
                                layoutIds.add(m.group(1));
                            }
                        }
                    }
                }
            }
        }

        Set<String> valueIds = defined.getOrDefault("id", new TreeSet<>());
        Path idsXml = res.resolve("values/ids.xml");
        if (Files.exists(idsXml)) {
            valueIds.removeAll(readIds(idsXml));
        }
        Set<String> allIds = new TreeSet<>(layoutIds);
        allIds.removeAll(valueIds);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by tools/PublicXml.java: every @+id of the layouts and menus. -->\n<resources>\n");
        for (String id : allIds) {
            ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        ids.append("</resources>\n");
        Files.writeString(idsXml, ids.toString(), StandardCharsets.UTF_8);
        allIds.addAll(valueIds);
        defined.put("id", allIds);

        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by tools/PublicXml.java (run it after adding or removing a resource): names of the\n"
                + "     games library's hand-kept R.java keep its ids, the others come after its highest id. -->\n"
                + "<resources>\n");
        for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
            String type = e.getKey();
            Map<String, Integer> known = games.getOrDefault(type, Map.of());
            Map<String, Integer> pinned = appPins.getOrDefault(type, Map.of());
            e.getValue().removeAll(pinned.keySet());
            int next;
            if (!known.isEmpty() || !pinned.isEmpty()) {
                next = Stream.concat(known.values().stream(), pinned.values().stream()).max(Integer::compare).get() + 1;
            } else if (OTHER_TYPE_IDS.containsKey(type)) {
                next = 0x7f000000 | (OTHER_TYPE_IDS.get(type) << 16);
            } else {
                throw new IllegalStateException("no type id known for resource type " + type);
            }
            List<String[]> lines = new ArrayList<>();
            for (String name : e.getValue()) {
                Integer id = known.get(name.replace('.', '_'));
                if (id == null) {
                    id = next++;
                }
                lines.add(new String[] {String.format("0x%08x", id), name});
            }
            lines.sort((a, b) -> a[0].compareTo(b[0]));
            for (String[] l : lines) {
                out.append("    <public type=\"").append(type).append("\" name=\"").append(l[1])
                        .append("\" id=\"").append(l[0]).append("\"/>\n");
            }
        }
        out.append("</resources>\n");
        Files.writeString(res.resolve("values/public.xml"), out.toString(), StandardCharsets.UTF_8);
    }

    private static void add(Map<String, Set<String>> defined, String type, String name) {
        defined.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
    }

    /** Types and names defined by a values/ file. */
    private static void readValues(Path f, Map<String, Set<String>> defined) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()).getDocumentElement();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element el = (Element) children.item(i);
            String tag = el.getTagName();
            String name = el.getAttribute("name");
            switch (tag) {
                case "item":
                    add(defined, el.getAttribute("type"), name);
                    break;
                case "string-array":
                case "integer-array":
                    add(defined, "array", name);
                    break;
                case "declare-styleable":
                    NodeList attrs = el.getElementsByTagName("attr");
                    for (int j = 0; j < attrs.getLength(); j++) {
                        String attr = ((Element) attrs.item(j)).getAttribute("name");
                        if (!attr.startsWith("android:")) {
                            add(defined, "attr", attr);
                        }
                        addEnumIds((Element) attrs.item(j), defined);
                    }
                    break;
                case "attr":
                    add(defined, "attr", name);
                    addEnumIds(el, defined);
                    break;
                case "eat-comment":
                case "skip":
                    break;
                default:
                    add(defined, tag, name);
            }
        }
    }

    /** aapt makes an id of every enum and flag name of an attr. */
    private static void addEnumIds(Element attr, Map<String, Set<String>> defined) {
        for (String tag : new String[] {"enum", "flag"}) {
            NodeList values = attr.getElementsByTagName(tag);
            for (int i = 0; i < values.getLength(); i++) {
                add(defined, "id", ((Element) values.item(i)).getAttribute("name"));
            }
        }
    }

    /** type -> name -> id of the {@code <public>} lines of a public.xml. */
    private static Map<String, Map<String, Integer>> readPublic(Path publicXml) throws IOException {
        Map<String, Map<String, Integer>> pins = new TreeMap<>();
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\p{XDigit}+)\"")
                .matcher(Files.readString(publicXml));
        while (m.find()) {
            pins.computeIfAbsent(m.group(1), k -> new TreeMap<>()).put(m.group(2), Integer.parseUnsignedInt(m.group(3), 16));
        }
        return pins;
    }

    private static Set<String> readIds(Path idsXml) throws IOException {
        Set<String> ids = new TreeSet<>();
        Matcher m = Pattern.compile("<item type=\"id\" name=\"(\\w+)\"").matcher(Files.readString(idsXml));
        while (m.find()) {
            ids.add(m.group(1));
        }
        return ids;
    }

    /** type -> name -> id of the hand-kept games R; attrs also from the styleables' indexes. */
    private static Map<String, Map<String, Integer>> readGamesR(Path gamesR) throws IOException {
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        Map<String, int[]> styleables = new TreeMap<>();
        String type = null;
        Pattern cls = Pattern.compile("class (\\w+) \\{");
        Pattern field = Pattern.compile("int (\\w+) = (\\d+);");
        Pattern array = Pattern.compile("int\\[\\] (\\w+) = \\{([^}]*)\\}", Pattern.DOTALL);
        String text = Files.readString(gamesR);
        Matcher am = array.matcher(text);
        while (am.find()) {
            String[] v = am.group(2).trim().split("\\s*,\\s*");
            int[] ids = new int[v.length];
            for (int i = 0; i < v.length; i++) {
                ids[i] = Integer.parseInt(v[i].trim());
            }
            styleables.put(am.group(1), ids);
        }
        for (String line : text.split("\n")) {
            Matcher c = cls.matcher(line);
            if (c.find() && !c.group(1).equals("R")) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (f.find() && type != null) {
                if (type.equals("styleable")) {
                    String name = f.group(1);
                    for (Map.Entry<String, int[]> s : styleables.entrySet()) {
                        if (name.startsWith(s.getKey() + "_")) {
                            int id = s.getValue()[Integer.parseInt(f.group(2))];
                            if ((id >>> 24) == 0x7f) {
                                r.computeIfAbsent("attr", k -> new TreeMap<>())
                                        .putIfAbsent(name.substring(s.getKey().length() + 1), id);
                            }
                        }
                    }
                } else {
                    r.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), Integer.parseInt(f.group(2)));
                }
            }
        }
        return r;
    }
}
