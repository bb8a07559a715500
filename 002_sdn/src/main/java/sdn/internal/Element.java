package sdn.internal;

import sdn.vocabulary.implementations.Collection;
import sdn.vocabulary.interfaces.IElement;

/**
 * An "element" of a collection file: its key (the SDN identifier), label, short label, date and
 * group.
 */
public class Element extends XmlFragment implements IElement {

	/**
	 * The declaration order is the order in which the attributes are written.
	 */
	private final Attribute ekey = attribute("key");
	private final Attribute elabel = attribute("label");
	private final Attribute eshortLabel = attribute("shortLabel");
	private final Attribute edate = attribute("date");
	private final Attribute egroup = attribute("group");

	public Element() {
		super("element");
	}

	public Attribute getEkey() {
		return ekey;
	}

	public Attribute getElabel() {
		return elabel;
	}

	public Attribute getEshortLabel() {
		return eshortLabel;
	}

	public Attribute getEdate() {
		return edate;
	}

	public Attribute getEgroup() {
		return egroup;
	}

	@Override
	public String getKey() {
		return getKey(ekey.getValue());
	}

	@Override
	public String getCurrentKey() {
		return Collection.getCurrentKey(ekey.getValue()) + getKey();
	}

	@Override
	public String getLabel() {
		return elabel.getValue();
	}

	/**
	 * @param identifier an SDN identifier such as "SDN:P01::PSALST01" or "SDN:P01:3:PSALST01"
	 * @return the key inside the collection, "PSALST01"
	 */
	public static String getKey(String identifier) {
		// An identifier without the separator is returned whole, because lastIndexOf gives -1. A
		// null identifier throws.
		return identifier.substring(identifier.lastIndexOf(Collection.SDN_separator) + 1);
	}

	/**
	 * @return e.g. "SDN:P01:3:PSALST01"
	 */
	public static String getVersionedKey(String collectionKey, int version, String key) {
		return Collection.getVersionedKey(collectionKey, version) + key;
	}

	/**
	 * @param uri a concept URI such as "http://vocab.daltelor.ac.uk/collection/P01/current/PSALST01/"
	 * @return its last path segment, "PSALST01"
	 */
	public static String getUriKey(String uri) {
		// The trailing separator is stripped first; otherwise the key would be the empty segment
		// after it. ".../PSALST01/" becomes ".../PSALST01", then "PSALST01".
		String path = uri.endsWith(Collection.VOCAB2_uri_separator) ? uri.substring(0, uri.length() - 1) : uri;
		return path.substring(path.lastIndexOf(Collection.VOCAB2_uri_separator) + 1);
	}
}
