package sylafen.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of Sylafen's data containers: an XML element with its attributes, its text content and the
 * children its subclasses declare. Each value has a default, which clear() brings back.
 */
public class XmlFragment {

    /**
     * An attribute of the element; a null value is not written.
     */
    public static class Attribute {

        private final String name;
        /**
         * Stays null unless set, so an attribute without default is left out of the XML.
         */
        private String defaultValue = null;
        private String value = null;

        private Attribute(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Sets the default, and the value to it.
         */
        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }
    }

    private final String name;
    private String defaultContent = null;
    private String content = null;
    /**
     * Both lists keep declaration order, which is the order getXml writes.
     */
    private final List<Attribute> attributes = new ArrayList<>();
    private final List<XmlFragment> children = new ArrayList<>();

    /**
     * @param name the qualified name of the element, e.g. "gmd:code"
     */
    public XmlFragment(String name) {
        this.name = name;
    }

    /**
     * An element holding the given children.
     */
    public XmlFragment(String name, XmlFragment... children) {
        this(name);
        for (XmlFragment fragment : children) {
            child(fragment);
        }
    }

    /**
     * Declares an attribute, in the order they are written.
     */
    protected Attribute attribute(String attributeName) {
        Attribute attribute = new Attribute(attributeName);
        attributes.add(attribute);
        return attribute;
    }

    /**
     * Declares a child element, in the order they are written.
     */
    protected <T extends XmlFragment> T child(T fragment) {
        children.add(fragment);
        return fragment;
    }

    /**
     * Puts fragment in the place of the child old.
     */
    protected <T extends XmlFragment> T replaceChild(XmlFragment old, T fragment) {
        // old must be a child of this fragment, otherwise indexOf gives -1 and set throws.
        children.set(children.indexOf(old), fragment);
        return fragment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets the default content, and the content to it.
     */
    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
        this.content = defaultContent;
    }

    /**
     * Brings the content, the attributes and the children back to their defaults.
     */
    public void clear() {
        content = defaultContent;
        for (Attribute attribute : attributes) {
            attribute.value = attribute.defaultValue;
        }
        for (XmlFragment child : children) {
            child.clear();
        }
    }

    private static String localName(String qualifiedName) {
        // Text after the first colon: "gmd:code" gives "code"; a name without colon stays whole.
        return qualifiedName.substring(qualifiedName.indexOf(':') + 1);
    }

    /**
     * Reads the element from a DOM node: its attributes, its children by their local name, and its
     * text when it declares no children.
     */
    public void set(Node node) {
        // Clearing first gives defaults to whatever the node lacks, so no value of an earlier read
        // remains.
        clear();
        for (Attribute attribute : attributes) {
            Node value = node.getAttributes().getNamedItem(attribute.name);
            if (value != null) {
                attribute.value = value.getNodeValue();
            }
        }
        if (children.isEmpty()) {
            // Text is read only for leaf fragments; with children it would mix in their text.
            content = node.getTextContent().trim();
        }
        NodeList nodes = node.getChildNodes();
        for (XmlFragment child : children) {
            for (int i = 0; i < nodes.getLength(); i++) {
                Node n = nodes.item(i);
                // Matching ignores prefixes; each declared child takes only the first element of
                // its name, and two children of the same name read the same element.
                if (n.getNodeType() == Node.ELEMENT_NODE && localName(n.getNodeName()).equals(localName(child.name))) {
                    child.set(n);
                    break;
                }
            }
        }
    }

    public StringBuffer getXml() {
        StringBuffer xml = new StringBuffer("<").append(name);
        for (Attribute attribute : attributes) {
            if (attribute.value != null) {
                xml.append(' ').append(attribute.name).append("=\"").append(toXml(attribute.value)).append('"');
            }
        }
        // No children and null content give an empty tag, e.g. <gmd:code/>; content "" gives
        // <gmd:code></gmd:code>.
        if (children.isEmpty() && content == null) {
            return xml.append("/>");
        }
        xml.append('>');
        // Content is written only for fragments without children.
        if (children.isEmpty()) {
            xml.append(toXml(content));
        }
        for (XmlFragment child : children) {
            xml.append(child.getXml());
        }
        return xml.append("</").append(name).append('>');
    }

    /**
     * Escapes a text for XML content or attribute values.
     */
    public static String toXml(String text) {
        return sdn.internal.XmlFragment.toXml(text);
    }
}
