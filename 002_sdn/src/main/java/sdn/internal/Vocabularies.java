/*
 * Holds the collection descriptions of a vocabularies element, one Vocabulary per vocabulary
 * child, in document order. Reading goes through set, which clears the list first; writing goes
 * through getChildren. The list is exposed so that callers can add descriptions, and hasElementKey
 * looks one up by its exact versioned key.
 */
package sdn.internal;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import sdn.vocabulary.interfaces.ICollectionDescription;

/**
 * The "vocabularies" element: a list of collection descriptions.
 */
public class Vocabularies extends XmlFragment {

	private final ArrayList<ICollectionDescription> vocabularys = new ArrayList<ICollectionDescription>();

	public Vocabularies() {
		super("vocabularies");
	}

	public ArrayList<ICollectionDescription> getVocabularys() {
		return vocabularys;
	}

	/**
	 * @param versionedKey e.g. "SDN:P01:3:"
	 */
	public boolean hasElementKey(String versionedKey) {
		for (ICollectionDescription description : vocabularys) {
			// An exact, case-sensitive match: "SDN:P01:3:" does not match "SDN:P01:4:" or
			// "SDN:P01::".
			if (description.getVersionedKey().compareTo(versionedKey) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every entry must be a Vocabulary for writing; any other ICollectionDescription added to the
	 * list would fail this cast.
	 */
	@Override
	protected List<Vocabulary> getChildren() {
		List<Vocabulary> children = new ArrayList<Vocabulary>();
		for (ICollectionDescription description : vocabularys) {
			children.add((Vocabulary) description);
		}
		return children;
	}

	@Override
	public void set(Node node) {
		super.set(node);
		// super.set has already emptied the list through clear, so reading twice does not double
		// the entries.
		for (Node child : getChildren(node, "vocabulary")) {
			Vocabulary vocabulary = new Vocabulary();
			vocabulary.set(child);
			vocabularys.add(vocabulary);
		}
	}

	@Override
	public void clear() {
		super.clear();
		vocabularys.clear();
	}
}
