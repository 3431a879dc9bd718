import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

/**
 * Build step: copies src/main/res and adds values/public.xml, which pins each resource present
 * there to its value in R.java, and values/ids_public.xml, which declares the layouts' ids so
 * that aapt pins them too. A resource without an R member stops the build.
 * Usage: java PublicXml.java R.java resDir outDir
 */
public class PublicXml {
    public static void main(String[] args) throws IOException {
        Map<String, Map<String, String>> r = readR(Files.readString(Path.of(args[0])));
        Path src = Path.of(args[1]), out = Path.of(args[2]);
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Map<String, Set<String>> present = new TreeMap<>();
        Set<String> declaredIds = new TreeSet<>(), usedIds = new TreeSet<>();
        Pattern element = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|array|item|attr|bool|integer|plurals|declare-styleable)\\b([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\""), type = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        if (Files.exists(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : (Iterable<Path>) s::iterator) {
                    Path to = out.resolve(src.relativize(p).toString());
                    if (Files.isDirectory(p)) { Files.createDirectories(to); continue; }
                    Files.copy(p, to);
                    String dir = p.getParent().getFileName().toString().split("-")[0];
                    String file = p.getFileName().toString();
                    if (dir.equals("values")) {
                        String text = Files.readString(p).replaceAll("(?s)<!--.*?-->", "");
                        Matcher m = element.matcher(text);
                        int styleableEnd = -1;
                        while (m.find()) {
                            Matcher n = name.matcher(m.group(2));
                            if (!n.find()) continue;
                            String kind = m.group(1), res = n.group(1);
                            if (kind.equals("declare-styleable")) { styleableEnd = text.indexOf("</declare-styleable>", m.end()); continue; }
                            if (kind.equals("attr") && res.startsWith("android:")) continue;
                            if (kind.equals("item")) {
                                Matcher t = type.matcher(m.group(2));
                                if (!t.find() || m.start() < styleableEnd) continue;
                                kind = t.group(1);
                                if (kind.equals("id")) declaredIds.add(res);
                            }
                            if (kind.endsWith("-array")) kind = "array";
                            present.computeIfAbsent(kind, k -> new TreeSet<>()).add(res);
                        }
                    } else {
                        present.computeIfAbsent(dir, k -> new TreeSet<>()).add(file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                        if (file.endsWith(".xml")) {
                            Matcher m = plusId.matcher(Files.readString(p));
                            while (m.find()) usedIds.add(m.group(1));
                        }
                    }
                }
            }
        }
        usedIds.removeAll(declaredIds);
        present.computeIfAbsent("id", k -> new TreeSet<>()).addAll(usedIds);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : present.entrySet()) {
            for (String res : e.getValue()) {
                String value = r.getOrDefault(e.getKey(), Map.of()).get(res.replace('.', '_'));
                if (value == null) missing.add("R." + e.getKey() + "." + res.replace('.', '_'));
                else pub.append("  <public type=\"").append(e.getKey()).append("\" name=\"").append(res)
                        .append("\" id=\"").append(value).append("\"/>\n");
            }
        }
        if (!missing.isEmpty()) throw new IllegalStateException("res/ holds resources that R.java lacks: " + missing);
        Path values = Files.createDirectories(out.resolve("values"));
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : usedIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(values.resolve("ids_public.xml"), ids.append("</resources>\n"));
    }

    /** Reads R.java: type -> field -> hex value; attrs come from the styleable arrays. */
    static Map<String, Map<String, String>> readR(String text) {
        Map<String, Map<String, String>> r = new HashMap<>();
        Map<String, String[]> arrays = new HashMap<>();
        String kind = null;
        Matcher m = Pattern.compile("class (\\w+)|int(\\[\\])? (\\w+)\\s*=\\s*(\\{[^}]*\\}|[0-9a-fA-Fx]+)").matcher(text);
        while (m.find()) {
            if (m.group(1) != null) { kind = m.group(1); continue; }
            if (m.group(2) != null) { arrays.put(m.group(3), m.group(4).replaceAll("[{}\\s]", "").split(",")); continue; }
            if (!kind.equals("styleable")) {
                r.computeIfAbsent(kind, k -> new HashMap<>()).put(m.group(3), String.format("0x%08x", Long.decode(m.group(4))));
                continue;
            }
            String field = m.group(3), best = null;
            for (String a : arrays.keySet())
                if (field.startsWith(a + "_") && (best == null || a.length() > best.length())) best = a;
            if (best == null) continue;
            String value = arrays.get(best)[Integer.parseInt(m.group(4))];
            if (value.startsWith("0x7f"))
                r.computeIfAbsent("attr", k -> new HashMap<>()).put(field.substring(best.length() + 1), value);
        }
        return r;
    }
}
