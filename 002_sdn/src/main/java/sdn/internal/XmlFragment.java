package sdn.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An XML element of the local vocabulary files: its attributes, and the children that the
 * subclasses hold.
 */
public class XmlFragment {

	/**
	 * An attribute of the element; a null value is not written.
	 */
	public static class Attribute {
		/**
		 * Null means the attribute is absent. set(Node) gives null when the node lacks it.
		 */
		private String value = null;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Created on first use, then shared by all callers.
	 */
	private static XPath xPath = null;

	private final String tag;
	private final LinkedHashMap<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();

	protected XmlFragment(String tag) {
		this.tag = tag;
	}

	/**
	 * Declares an attribute, in the order they are written.
	 */
	protected Attribute attribute(String name) {
		Attribute attribute = new Attribute();
		// A second declaration of the same name replaces the first Attribute in the map, which is
		// then neither read nor written.
		attributes.put(name, attribute);
		return attribute;
	}

	public static XPath getXPath() {
		if (xPath == null) {
			xPath = XPathFactory.newInstance().newXPath();
		}
		return xPath;
	}

	public StringBuffer getXml() {
		StringBuffer xml = new StringBuffer("<").append(tag);
		for (String name : attributes.keySet()) {
			String value = attributes.get(name).getValue();
			if (value != null) {
				// The value is escaped, so quotes cannot end the attribute early.
				xml.append(' ').append(name).append("=\"").append(toXml(value)).append('"');
			}
		}
		StringBuffer children = new StringBuffer();
		for (XmlFragment child : getChildren()) {
			children.append(child.getXml());
		}
		// With no children the tag closes itself. Every tag ends with a newline, e.g. "<element
		// key=\"a\"/>\n".
		if (children.length() == 0) {
			return xml.append("/>\n");
		}
		return xml.append(">\n").append(children).append("</").append(tag).append(">\n");
	}

	/**
	 * @return the children to write, in their order
	 */
	protected List<? extends XmlFragment> getChildren() {
		return new ArrayList<XmlFragment>();
	}

	/**
	 * Reads the attributes of the node; subclasses read their children.
	 */
	public void set(Node node) {
		// clear() is the subclass override, so missing attributes become null and child lists are
		// emptied before the subclass reads them again.
		clear();
		for (String name : attributes.keySet()) {
			// The node must be an element, because getAttributes() gives null for other node
			// types.
			Node attribute = node.getAttributes().getNamedItem(name);
			attributes.get(name).setValue(attribute == null ? null : attribute.getNodeValue());
		}
	}

	public void clear() {
		for (Attribute attribute : attributes.values()) {
			attribute.setValue(null);
		}
	}

	/**
	 * @return the child elements of the node that have this name
	 */
	protected static List<Node> getChildren(Node node, String name) {
		List<Node> children = new ArrayList<Node>();
		NodeList nodes = node.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			// Only direct child elements count, matched by their full node name with any prefix.
			// Text and comments are skipped.
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE && nodes.item(i).getNodeName().equals(name)) {
				children.add(nodes.item(i));
			}
		}
		return children;
	}

	/**
	 * Reads each child from the first child element of the node that has its name.
	 */
	protected static void setChildren(Node node, XmlFragment... children) {
		for (XmlFragment child : children) {
			List<Node> nodes = getChildren(node, child.tag);
			// Later children with the same name are ignored. A missing child keeps whatever
			// clear() left in it.
			if (!nodes.isEmpty()) {
				child.set(nodes.get(0));
			}
		}
	}

	public static String toXml(String text) {
		// "&" goes first; otherwise the entities made by the later replacements would be escaped
		// again. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
