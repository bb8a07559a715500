package sdn.vocabulary.interfaces;

/**
 * An element (concept) of a vocabulary collection.
 */
public interface IElement {
	/**
	 * @return the key of the element inside its collection, e.g. "PSALST01"
	 */
	public String getKey();
	/**
	 * @return the unversioned SDN key, e.g. "SDN:P01::PSALST01"
	 */
	public String getCurrentKey();
	/**
	 * Printed after the current key by the vocabulary example.
	 */
	public String getLabel();
}
