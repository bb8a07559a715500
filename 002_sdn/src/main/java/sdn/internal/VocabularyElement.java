package sdn.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import org.w3c.dom.Node;

import sdn.vocabulary.interfaces.IElement;
import sdn.vocabulary.interfaces.VocabularyException;

/**
 * A collection file: its "vocabulary" description holding the elements of the collection.
 */
public class VocabularyElement extends Vocabulary {

	/**
	 * Elements by their key inside the collection.
	 */
	private final LinkedHashMap<String, IElement> elements = new LinkedHashMap<String, IElement>();

	public Collection<IElement> getElements() {
		// Returns a live view of the values, in the order they were first added.
		return elements.values();
	}

	public void add(Element element) {
		// An element with a key already present replaces the earlier one but keeps that one's
		// position.
		elements.put(element.getKey(), element);
	}

	/**
	 * @param key the key inside the collection, or an SDN identifier ending with it
	 */
	public boolean hasElement(String key) {
		// "SDN:P01::PSALST01" and "PSALST01" find the same element.
		return elements.containsKey(Element.getKey(key));
	}

	public IElement getElementFromKey(String key) throws VocabularyException {
		IElement element = elements.get(Element.getKey(key));
		if (element == null) {
			throw new VocabularyException("no element", key + " in " + getVersionedKey());
		}
		return element;
	}

	@Override
	protected List<Element> getChildren() {
		List<Element> children = new ArrayList<Element>();
		for (IElement element : elements.values()) {
			children.add((Element) element);
		}
		return children;
	}

	@Override
	public void set(Node node) {
		// super.set ends in clear(), which also empties the map, so a second read replaces the
		// elements instead of adding to them.
		super.set(node);
		for (Node child : getChildren(node, "element")) {
			Element element = new Element();
			element.set(child);
			add(element);
		}
	}

	@Override
	public void clear() {
		super.clear();
		elements.clear();
	}
}
