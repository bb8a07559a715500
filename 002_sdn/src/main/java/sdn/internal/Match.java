package sdn.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;

import sdn.vocabulary.interfaces.IElement;

/**
 * A "match" of a mapping file: an element of the origin collection and the elements of the target
 * collection that are the same as, narrower, broader or related to it.
 */
public class Match extends XmlFragment {

	/**
	 * A named list of elements.
	 */
	public static class Elements extends XmlFragment {
		/**
		 * Only Element instances may be added, because getChildren casts each one.
		 */
		private final ArrayList<IElement> elements = new ArrayList<IElement>();

		public Elements(String tag) {
			super(tag);
		}

		public ArrayList<IElement> getElements() {
			return elements;
		}

		@Override
		protected List<Element> getChildren() {
			List<Element> children = new ArrayList<Element>();
			for (IElement element : elements) {
				children.add((Element) element);
			}
			return children;
		}

		@Override
		public void set(Node node) {
			// super.set calls clear(), which empties the list before the elements are read.
			super.set(node);
			for (Node child : getChildren(node, "element")) {
				Element element = new Element();
				element.set(child);
				elements.add(element);
			}
		}

		@Override
		public void clear() {
			super.clear();
			elements.clear();
		}
	}

	private final Element element = new Element();
	private final Elements exact = new Elements("exact");
	private final Elements narrow = new Elements("narrow");
	private final Elements broad = new Elements("broad");
	private final Elements related = new Elements("related");

	public Match() {
		super("match");
	}

	/**
	 * A copy of the match; the element lists are copied, their elements shared.
	 */
	public Match(Match match) {
		// Only the key and label of the origin element are copied. Its short label, date and group
		// stay null.
		this();
		element.getEkey().setValue(match.element.getEkey().getValue());
		element.getElabel().setValue(match.element.getElabel().getValue());
		exact.getElements().addAll(match.exact.getElements());
		narrow.getElements().addAll(match.narrow.getElements());
		broad.getElements().addAll(match.broad.getElements());
		related.getElements().addAll(match.related.getElements());
	}

	public Element getElement() {
		return element;
	}

	public Elements getExact() {
		return exact;
	}

	public Elements getNarrow() {
		return narrow;
	}

	public Elements getBroad() {
		return broad;
	}

	public Elements getRelated() {
		return related;
	}

	@Override
	protected List<XmlFragment> getChildren() {
		// Empty lists are still written, as "<exact/>" and the like. The order is element, exact,
		// narrow, broad, related.
		return Arrays.asList(element, exact, narrow, broad, related);
	}

	@Override
	public void set(Node node) {
		super.set(node);
		// super.set has already cleared all five children through clear(), so a list missing from
		// the node ends up empty.
		setChildren(node, element, exact, narrow, broad, related);
	}

	@Override
	public void clear() {
		super.clear();
		for (XmlFragment child : getChildren()) {
			child.clear();
		}
	}
}
