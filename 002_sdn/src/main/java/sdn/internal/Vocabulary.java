/*
 * Describes one collection as a vocabulary element whose list attribute holds the versioned key,
 * such as "SDN:P01:3:". The key, current key and both URIs are all worked out from that attribute
 * through Collection's static helpers. The date and version are kept as strings and parsed only
 * when asked for. A description can come from a file node through the inherited set or from
 * another description through set(ICollectionDescription).
 */
package sdn.internal;

import java.text.ParseException;
import java.util.Date;

import sdn.vocabulary.implementations.Collection;
import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.VocabularyException;

/**
 * The description of a collection as the local files hold it: a "vocabulary" element with its
 * date, version, list (the versioned key), title and filter.
 */
public class Vocabulary extends XmlFragment implements ICollectionDescription {

	/**
	 * Declared in this order, so the attributes are written date, version, list, title, filter.
	 */
	private final Attribute vdate = attribute("date");
	private final Attribute vversion = attribute("version");
	private final Attribute vlist = attribute("list");
	private final Attribute vtitle = attribute("title");
	private final Attribute vfilter = attribute("filter");

	public Vocabulary() {
		super("vocabulary");
	}

	public Attribute getVdate() {
		return vdate;
	}

	public Attribute getVversion() {
		return vversion;
	}

	public Attribute getVlist() {
		return vlist;
	}

	public Attribute getVtitle() {
		return vtitle;
	}

	public Attribute getVfilter() {
		return vfilter;
	}

	public void set(ICollection collection) throws VocabularyException {
		set(collection.getDescription());
	}

	public void set(ICollectionDescription description) throws VocabularyException {
		// Clearing first leaves the filter null, and so unwritten, since a description has no
		// filter to copy.
		clear();
		// Written with Collection's date format, so that getLastUpdate can read it back with
		// Collection's parser.
		vdate.setValue(Collection.getSimpleDateFormat().format(description.getLastUpdate()));
		vversion.setValue("" + description.getVersion());
		vlist.setValue(description.getVersionedKey());
		vtitle.setValue(description.getLabel());
	}

	@Override
	public String getKey() {
		return Collection.getKey(vlist.getValue());
	}

	@Override
	public String getCurrentKey() {
		return Collection.getCurrentKey(vlist.getValue());
	}

	@Override
	public String getVersionedKey() {
		return vlist.getValue();
	}

	@Override
	public String getLabel() {
		return vtitle.getValue();
	}

	/**
	 * A date that cannot be parsed becomes a VocabularyException that keeps only the parser's
	 * message.
	 */
	@Override
	public Date getLastUpdate() throws VocabularyException {
		try {
			return Collection.getSimpleDateParse().parse(vdate.getValue());
		} catch (ParseException ex) {
			throw new VocabularyException(ex.getMessage());
		}
	}

	/**
	 * A missing or non-numeric version attribute makes parseInt throw NumberFormatException.
	 */
	@Override
	public int getVersion() {
		return Integer.parseInt(vversion.getValue());
	}

	/**
	 * The current URI is built from the collection key alone, while the versioned URI below takes
	 * the whole list value.
	 */
	@Override
	public String getCurrentURI() {
		return Collection.getCurrentURI(getKey());
	}

	@Override
	public String getVersionedURI() {
		return Collection.getVersionedURI(vlist.getValue());
	}

	@Override
	public String toString() {
		return getVersionedKey();
	}
}
