/*
 * Scans each layout resource folder, parses every XML file with a namespace-aware DOM parser and
 * records, per layout name, which ids appear and what view class each one has. main then turns
 * each layout's id map into one Kotlin source file of extension properties for four receiver
 * types. Layouts with no ids, or with a hand-written directory, get no file. walk descends the
 * element tree and asks type for each id-bearing element's class name.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Optional stand-in for the removed kotlinx.android.synthetic compiler plugin: for every res/layout*&#47;NAME.xml
 * writes OUT/kotlinx/android/synthetic/main/NAME/NAME.kt with `val Activity.ID`, `val Fragment.ID` (support and
 * platform) and `val View.ID` for each android:id="@+id/ID" in the layout.
 * Layouts that already have a hand-written file under SRC/kotlinx/android/synthetic/main/NAME/ are skipped.
 * Usage (JDK 11+ source launcher): java SyntheticGen.java RES_DIR OUT_DIR R_PACKAGE HANDWRITTEN_SRC_DIR
 */
public class SyntheticGen {
    public static void main(String[] a) throws Exception {
        // Arguments are positional: resource dir, output dir, R package, hand-written source dir;
        // fewer than four throws ArrayIndexOutOfBoundsException.
        File res = new File(a[0]), out = new File(a[1]), hand = new File(a[3]);
        String rPkg = a[2];
        // TreeMaps keep layouts and ids sorted, so generated files come out in a stable order.
        Map<String, Map<String, String>> layouts = new TreeMap<>();   // layout -> id -> view type
        File[] dirs = res.listFiles((d, n) -> n.equals("layout") || n.startsWith("layout-"));
        if (dirs == null) return;
        for (File dir : dirs) {
            for (File x : dir.listFiles((d, n) -> n.endsWith(".xml"))) {
                // Drops the four-character ".xml" suffix, e.g. "main.xml" becomes "main".
                String name = x.getName().substring(0, x.getName().length() - 4);
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                // Files with the same name in different qualifier folders share one id map, so
                // layout/main.xml and layout-land/main.xml feed a single main.kt.
                walk(f.newDocumentBuilder().parse(x).getDocumentElement(), layouts.computeIfAbsent(name, k -> new TreeMap<>()));
            }
        }
        int n = 0;
        for (Map.Entry<String, Map<String, String>> e : layouts.entrySet()) {
            String layout = e.getKey();
            if (new File(hand, "kotlinx/android/synthetic/main/" + layout).isDirectory() || e.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("@file:Suppress(\"unused\", \"UNCHECKED_CAST\")\n\npackage kotlinx.android.synthetic.main.")
                .append(layout).append("\n\nimport android.app.Activity\nimport android.view.View\n\n");
            for (String recv : new String[] {"Activity", "android.support.v4.app.Fragment", "android.app.Fragment", "View"}) {
                for (Map.Entry<String, String> id : e.getValue().entrySet()) {
                    // Activity and View resolve ids on themselves; both Fragment kinds go through
                    // view!!, which throws at access time if the fragment has no view yet.
                    String find = recv.equals("Activity") || recv.equals("View")
                        ? "findViewById<" + id.getValue() + ">(" + rPkg + ".R.id." + id.getKey() + ")"
                        : "view!!.findViewById<" + id.getValue() + ">(" + rPkg + ".R.id." + id.getKey() + ")";
                    sb.append("val ").append(recv).append('.').append(id.getKey()).append(": ").append(id.getValue())
                      .append(" get() = ").append(find).append('\n');
                }
                // A blank line separates each receiver's block of properties.
                sb.append('\n');
            }
            File kt = new File(out, "kotlinx/android/synthetic/main/" + layout + "/" + layout + ".kt");
            kt.getParentFile().mkdirs();
            Files.write(kt.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
            n++;
        }
        System.out.println("SyntheticGen: " + n + " layouts");
    }

    private static void walk(Element el, Map<String, String> ids) {
        // An absent attribute yields an empty string, which fails both prefix checks below.
        String id = el.getAttributeNS("http://schemas.android.com/apk/res/android", "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            // Takes the text after the first slash, e.g. "@+id/title" gives "title".
            String name = id.substring(id.indexOf('/') + 1);
            String type = type(el);
            // When variants disagree on an id's type, e.g. TextView in one and Button in another,
            // the entry falls back to android.view.View.
            if (type != null) ids.merge(name, type, (x, y) -> x.equals(y) ? x : "android.view.View");
        }
        NodeList kids = el.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++) {
            if (kids.item(i).getNodeType() == Node.ELEMENT_NODE) walk((Element) kids.item(i), ids);
        }
    }

    private static String type(Element el) {
        String tag = el.getTagName();
        switch (tag) {
            // These tags add no entry, though walk still visits their children.
            case "fragment": case "requestFocus": case "merge": return null;
            case "include": return "android.view.View";
            case "view": return el.getAttribute("class").isEmpty() ? "android.view.View" : el.getAttribute("class");
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            // A dotted tag is already a full class name; otherwise e.g. "TextView" becomes
            // android.widget.TextView.
            default: return tag.contains(".") ? tag : "android.widget." + tag;
        }
    }
}
