/*
 * Each layout file goes through one pass in main. It is parsed into a namespace-aware DOM and its
 * <data> descendants are written to the summary. Its view root gets the xmlns declarations and is
 * handed to mark, which walks the tree depth-first and shares one counter with main for numbering.
 * An imported copy of that root is then written back over the file. Summary lines for a file
 * always come in this order: the file path, the <data> entries, then the indexed views.
 */
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Does the layout half of what the data binding compiler did, so that aapt 1 can take <layout> files:
 * in RES_DIR (a copy of the app's res) every layout*&#47;NAME.xml whose root is <layout> is rewritten in place to
 * its single view root (namespaces moved onto it, <data> dropped), the root gets android:tag="layout/NAME_0",
 * every other view that had a @{...} / @={...} attribute loses those attributes and gets android:tag="binding_N"
 * (N = 1, 2, ... in document order). The binding classes stay hand-written: SUMMARY lists, per layout, the
 * variables and which index holds which view and expression, i.e. what mapBindings(...) returns.
 * Usage: java DataBindingLayouts.java RES_DIR SUMMARY_FILE
 */
public class DataBindingLayouts {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] a) throws Exception {
        // Matches "layout" and qualified folders such as "layout-land"; listFiles gives null when
        // RES_DIR is not a directory, which the loop below treats as no folders.
        File[] dirs = new File(a[0]).listFiles((d, n) -> n.equals("layout") || n.startsWith("layout-"));
        int n = 0;
        try (PrintWriter sum = new PrintWriter(a[1], "UTF-8")) {
            for (File dir : dirs == null ? new File[0] : dirs) {
                for (File x : dir.listFiles((d, f) -> f.endsWith(".xml"))) {
                    // Namespace awareness is required: without it getNamespaceURI, hasAttributeNS
                    // and getAttributeNS below would not see the android and xmlns URIs.
                    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                    f.setNamespaceAware(true);
                    Document doc = f.newDocumentBuilder().parse(x);
                    Element layout = doc.getDocumentElement();
                    // Files with any other root are left untouched, uncounted and absent from the
                    // summary.
                    if (!layout.getTagName().equals("layout")) continue;
                    // Drops the 4-character ".xml", e.g. "activity_main.xml" gives
                    // "activity_main", which ends up in the tag "layout/activity_main_0".
                    String name = x.getName().substring(0, x.getName().length() - 4);
                    sum.println(dir.getName() + "/" + name + ".xml");
                    Element root = null;
                    // Only direct children of <layout> are looked at, and the first element that
                    // is not <data> becomes the root; any later sibling elements are not written
                    // out.
                    for (Node c = layout.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c.getNodeType() != Node.ELEMENT_NODE) continue;
                        Element e = (Element) c;
                        if (e.getTagName().equals("data")) {
                            // "*" returns every descendant element in document order, so each
                            // <variable> or <import> gets one summary line with its attributes.
                            NodeList vars = e.getElementsByTagName("*");
                            for (int i = 0; i < vars.getLength(); i++) {
                                Element v = (Element) vars.item(i);
                                sum.println("  <" + v.getTagName() + "> " + attrs(v));
                            }
                        } else if (root == null) {
                            root = e;
                        }
                    }
                    if (root == null || root.getTagName().equals("merge")) {
                        // This aborts the whole run; files rewritten before it stay rewritten, and
                        // the summary is still closed by the try block.
                        throw new IllegalStateException(x + ": needs one view root (a <merge> root is not handled)");
                    }
                    NamedNodeMap la = layout.getAttributes();                 // xmlns:* from <layout> to the view root
                    for (int i = 0; i < la.getLength(); i++) {
                        Attr at = (Attr) la.item(i);
                        // Only namespace declarations are copied, and one the root already
                        // declares keeps its own value.
                        if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(at.getNamespaceURI()) && !root.hasAttributeNS(at.getNamespaceURI(), at.getLocalName())) {
                            root.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue());
                        }
                    }
                    // A one-element array lets the recursive mark calls advance one counter; it
                    // restarts at 1 for each file.
                    int[] next = {1};
                    mark(root, true, name, next, sum);
                    Document out = f.newDocumentBuilder().newDocument();
                    // The root belongs to another document, so it has to be imported before it can
                    // be appended here; the <layout> wrapper and <data> are left behind.
                    out.appendChild(out.importNode(root, true));
                    Transformer t = TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(OutputKeys.INDENT, "yes");
                    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                    t.transform(new DOMSource(out), new StreamResult(x));
                    n++;
                }
            }
        }
        System.out.println("DataBindingLayouts: " + n + " <layout> files rewritten, see " + a[1]);
    }

    private static void mark(Element el, boolean isRoot, String name, int[] next, PrintWriter sum) {
        StringBuilder exprs = new StringBuilder();
        NamedNodeMap at = el.getAttributes();
        // Walks backwards because removing an attribute shifts the later indexes of the live map;
        // insert(0, ...) puts the expressions back into map order.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            String v = a.getValue().trim();
            if ((v.startsWith("@{") || v.startsWith("@={")) && v.endsWith("}")) {
                exprs.insert(0, " " + a.getName() + "=" + v);
                el.removeAttributeNode(a);
            }
        }
        String tag = null;
        // The root is always tagged, even with no expressions, and is listed as index 0; an
        // untagged child uses up no number.
        if (isRoot) tag = "layout/" + name + "_0";
        else if (exprs.length() > 0) tag = "binding_" + next[0]++;
        if (tag != null) {
            el.setAttributeNS(ANDROID, "android:tag", tag);
            String id = el.getAttributeNS(ANDROID, "id");
            // substring(8) drops "binding_", so "binding_3" is listed as "[3]"; a missing
            // android:id reads as "" and is left out of the line.
            sum.println("  [" + (isRoot ? "0" : tag.substring(8)) + "] " + el.getTagName() + (id.isEmpty() ? "" : " " + id) + exprs);
        }
        // Recursing in child order numbers views in document order.
        for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE) mark((Element) c, false, name, next, sum);
        }
    }

    private static String attrs(Element e) {
        StringBuilder sb = new StringBuilder();
        NamedNodeMap m = e.getAttributes();
        // Gives name="value" pairs joined by spaces, with the trailing space trimmed off.
        for (int i = 0; i < m.getLength(); i++) sb.append(m.item(i).getNodeName()).append("=\"").append(m.item(i).getNodeValue()).append("\" ");
        return sb.toString().trim();
    }
}
