/*
 * Builds, stores and looks up a mapping from the elements of one vocabulary collection (the "from"
 * side, given by a collection description) to elements of a target collection, sorted into exact,
 * narrow, broad and related matches. The constructor either keeps a mapping file already in the
 * local directory or, when concept members are given, rebuilds the mapping from them with write(),
 * which saves it as XML and notifies the optional observer. read() loads the local file once into
 * the shared Mapping and fills fromKeys. The four get...Elements lookups share one cached current
 * match chosen by setCurrentMatch.
 */
package sdn.vocabulary.implementations;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import sdn.internal.Element;
import sdn.internal.Mapping;
import sdn.internal.Match;
import sdn.internal.XmlFragment;
import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.ICollectionMapping;
import sdn.vocabulary.interfaces.IElement;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.VocabularyException;

import uk.ac.daltelor.vocab.types.BroadMatch;
import uk.ac.daltelor.vocab.types.CollectionMembers;
import uk.ac.daltelor.vocab.types.Concept;
import uk.ac.daltelor.vocab.types.IsReplacedBy;
import uk.ac.daltelor.vocab.types.NarrowMatch;
import uk.ac.daltelor.vocab.types.PrefLabel;
import uk.ac.daltelor.vocab.types.Related;
import uk.ac.daltelor.vocab.types.SameAs;

public class CollectionMapping extends Observable implements ICollectionMapping {

	/**
	 * Holds every match for this key; write() rebuilds it from concept members, read() fills it
	 * from the local XML file, and each lookup scans it.
	 */
	private Mapping mapping;
	/**
	 * Last match found by setCurrentMatch, reused while the same from key is asked for again.
	 * emptyMatch stands for "no match", so lookups return its empty lists instead of failing on
	 * null.
	 */
	private Match currentMatch = null;
	private Match emptyMatch;

	/**
	 * Set by read() once the local file has been parsed, so later calls return at once; write()
	 * leaves it false.
	 */
	private boolean inMemory = false;

	private String mappingkey = null;
	/**
	 * List of distinct element keys (no versionning) available in the fromCollectionDescription
	 */
	ArrayList<IElement> fromKeys = null;
	/**
	 * True only when an observer was passed to the constructor; it guards every notification.
	 */
	private boolean hasObservers = false;

	/**
	 * Finds any local file for this key regardless of versions, then takes one of three paths. If
	 * the file exists and no members are given, the file is kept as is for a later read(). If the
	 * file exists and members are given, the mapping is rewritten and the old file is deleted when
	 * its name lacks the full versioned key. If there is no file, members are required and the
	 * mapping is built from them. The null checks throw directly; failures inside the try are
	 * rethrown as a VocabularyException carrying only the message.
	 */
	protected CollectionMapping(String mappingKey, ICollection toCollection, ICollectionDescription fromCollectionDescription, CollectionMembers members, Observer observer) throws VocabularyException {

		mappingkey = mappingKey;
		mapping = new Mapping();
		emptyMatch = new Match();
		fromKeys = new ArrayList<IElement>();


		if (observer != null) {
			hasObservers = true;
			this.addObserver(observer);
		}

		File f = getLocalFile(mappingKey);

		if (toCollection == null || fromCollectionDescription == null)
			throw new VocabularyException(VocabularyException.CONCEPT_COLLECTION_COLLECTION_DECRIPTION_NULL, mappingKey);

		if (f == null && members == null)
			throw new VocabularyException(VocabularyException.MEMBERS_NULL, //
					mappingKey);

		try {

			if (f != null) {

				if (members != null) {

					write(mappingKey, toCollection, fromCollectionDescription, members);
					if (hasObservers) {
						setChanged();
						notifyObservers(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_DOWNLOAD, mappingKey));
					}
					// remove the previous local file when it belongs to another version
					try {
						// A name that still contains the key is the file write() has just
						// overwritten, since write() names files after the full versioned key, so
						// only a file for another version is removed.
						if (!f.getName().contains(mappingKey)) {
							Path fp = f.toPath();
							Files.delete(fp);
						}
					}
					catch (Exception e) {
					}

				}
			} // no mapping local
			else {
				// MAPPING_LOCAL_FAILED is sent before the rebuild, so on success an observer sees
				// it followed by MAPPING_DOWNLOAD.
				if (hasObservers) {
					setChanged();
					notifyObservers(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_FAILED, mappingKey));
				}

				write(mappingKey, toCollection, fromCollectionDescription, members);

				if (hasObservers) {
					setChanged();
					notifyObservers(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_DOWNLOAD, mappingKey));
				}
			}
		}
		catch (Exception ex) {
			throw new VocabularyException(ex.getMessage());
		}
	}

	/**
	 * Stays empty until read() has run, because only read() adds to it; the field itself is
	 * returned, so callers share the list.
	 */
	@Override
	public ArrayList<IElement> getFromKeys() {
		return fromKeys;
	}

	/**
	 * Rescans only when the cache is empty, holds the no-match marker, or holds a different key.
	 * The scan has no break, so if two matches share a key the last one wins; with no hit the
	 * cache becomes emptyMatch.
	 */
	private void setCurrentMatch(String fromElementkey) {

		if (currentMatch == null || currentMatch == emptyMatch || currentMatch.getElement().getKey().compareTo(fromElementkey) != 0) {
			currentMatch = emptyMatch;
			for (Match m : mapping.getMatches()) {
				if (m.getElement().getKey().compareTo(fromElementkey) == 0)
					currentMatch = m;
			}
		}
	}

	@Override
	public ArrayList<IElement> getSameAsElements(String fromElementkey) {

		// The exact list holds both sameAs and isReplacedBy targets from write(). None of the
		// lookups calls read(), so the mapping must already be built or loaded.
		setCurrentMatch(fromElementkey);
		return currentMatch.getExact().getElements();

	}

	@Override
	public ArrayList<IElement> getNarrowElements(String fromElementkey) {

		setCurrentMatch(fromElementkey);
		return currentMatch.getNarrow().getElements();

	}

	@Override
	public ArrayList<IElement> getBroadElements(String fromElementkey) {

		setCurrentMatch(fromElementkey);
		return currentMatch.getBroad().getElements();

	}

	@Override
	public ArrayList<IElement> getRelatedElements(String fromElementkey) {

		setCurrentMatch(fromElementkey);
		return currentMatch.getRelated().getElements();

	}

	protected static String getMappingKey(ICollection toCollectionDescription, ICollectionDescription fromCollectionDescription) {
		return getMappingKey(toCollectionDescription.getDescription().getKey(), //
				toCollectionDescription.getDescription().getVersion(), //
				fromCollectionDescription.getKey(), //
				fromCollectionDescription.getVersion());
	}

	/**
	 * Joins six fields with the filename separator: SDN, to key, to version, SDN, from key, from
	 * version. For example, to P01 version 3 and from P02 version 5 give SDN, P01, 3, SDN, P02, 5,
	 * which getLocalFile later splits back by index.
	 */
	protected static String getMappingKey(String toKey, int toVersion, String fromKey, int fromVersion) {
		return Collection.SDN //
				+ Collection.SDN_filename_separator //
				+ toKey //
				+ Collection.SDN_filename_separator //
				+ toVersion //
				+ Collection.SDN_filename_separator //
				+ Collection.SDN//
				+ Collection.SDN_filename_separator //
				+ fromKey //
				+ Collection.SDN_filename_separator //
				+ fromVersion;
	}

	/**
	 * Leaves out both versions and the SDN prefix, so it names the pair of collections whatever
	 * their versions.
	 */
	protected static String getShortMappingKey(ICollection toCollectionDescription, ICollectionDescription fromCollectionDescription) {
		return toCollectionDescription.getDescription().getKey() + Collection.SDN_filename_separator + fromCollectionDescription.getKey();
	}

	/**
	 * Returns the first readable and writable file in the local directory whose name is mapping
	 * followed by fields equal to this key's fields 0, 1, 3 and 4; returns null when there is
	 * none. The startsWith test is only a quick filter, since a longer to key such as P011 would
	 * also pass it for P01; the field comparisons make the match exact.
	 */
	protected static File getLocalFile(String mappingKey) throws VocabularyException {
		// The backslash makes split treat the separator's character literally, not as a regex
		// symbol.
		String[] mappingKeyFields = mappingKey.split("\\" + Collection.SDN_filename_separator);

		for (File f : CollectionFactory.getInstance().getLocalDirectory().listFiles()) {
			String[] fileKeyFields;
			if (//
			f.getName().startsWith("mapping" + Collection.SDN_filename_separator + mappingKeyFields[0] //
					+ Collection.SDN_filename_separator + mappingKeyFields[1]) //
					&& f.isFile()//
					&& f.canRead()//
					&& f.canWrite()//
			)
				fileKeyFields = f.getName().replaceFirst("mapping" + Collection.SDN_filename_separator, "")//
						.split("\\" + Collection.SDN_filename_separator);
			else
				continue;
			// versions (fields 2 and 5) are not compared
			if (mappingKeyFields[0].compareTo(fileKeyFields[0]) == 0 //
					&& mappingKeyFields[1].compareTo(fileKeyFields[1]) == 0 //
					&& mappingKeyFields[3].compareTo(fileKeyFields[3]) == 0 //
					&& mappingKeyFields[4].compareTo(fileKeyFields[4]) == 0)
				return f;

		}
		return null;
	}

	/**
	 * Builds the absolute path in the local directory from "mapping", the key and the extension,
	 * joined by the separator; getLocalFile looks for names of this form.
	 */
	protected String getLocalFileName(String mappingKey) throws VocabularyException {
		return CollectionFactory.getInstance().getLocalDirectory().getAbsolutePath() //
				+ File.separator //
				+ "mapping" //
				+ Collection.SDN_filename_separator //
				+ mappingKey //
				+ Collection.SDN_filename_separator //
				+ Collection.SDN_filename_extension;
	}

	/**
	 * Loads the local file at most once per instance. The file is found by getLocalFile, which
	 * ignores versions, so a file written for another version of either collection can be loaded.
	 * The document root must be a mapping element. Each stored match's from element is then added
	 * to fromKeys. Any failure is rethrown as a VocabularyException carrying only the message.
	 */
	protected void read() throws VocabularyException {

		// mapping already in memory
		if (inMemory)
			return;

		try {
			File f = getLocalFile(mappingkey);
			if (f == null) {
				throw new VocabularyException(VocabularyException.COLLECTION_NOT_LOCAL, mappingkey);
			}

			Document document = Collection.getDocumentBuilder().parse(f);

			Node root = (Node) XmlFragment.getXPath().evaluate("mapping", document, XPathConstants.NODE);
			if (root == null)
				throw new VocabularyException(VocabularyException.MAPPING_FORMAT_UNEXPECTED, mappingkey);

			mapping.set(root);

			inMemory = true;

			for (Match match : mapping.getMatches()) {
				fromKeys.add(match.getElement());
			}

		}
		catch (Exception ex) {
			throw new VocabularyException(ex.getMessage());
		}

	}

	private void trace(Concept c) {
		trace(c, null);
	}

	private void trace(Concept c, String property) {
		if (Element.getKey(c.getIdentifier()).compareTo("PSSTZZ01") == 0 //
				|| Element.getKey(c.getIdentifier()).compareTo("RWS00065") == 0 //
				|| Element.getKey(c.getIdentifier()).compareTo("BCARHPP1") == 0) {
			if (property == null)
				System.out.println(Element.getKey(c.getIdentifier()));
			else
				System.out.println("   " + Element.getKey(c.getIdentifier()) + " " + property);
		}
	}

	private void match(Concept c, String property, Element e) {
		if (Element.getKey(c.getIdentifier()).compareTo("PSSTZZ01") == 0 //
				|| Element.getKey(c.getIdentifier()).compareTo("RWS00065") == 0 //
				|| Element.getKey(c.getIdentifier()).compareTo("BCARHPP1") == 0) {
			System.out.println("      " + Element.getKey(c.getIdentifier()) + " " + property + " " + e.getCurrentKey());
		}
	}

	/**
	 * Rebuilds the mapping from the concept members and saves it, replacing any file at the same
	 * path. Each concept becomes a Match keyed by the from collection's versioned key for that
	 * concept and labelled with its English preferred label.
	 */
	private void write(String mappingKey, ICollection toCollection, ICollectionDescription fromCollectionDescription, CollectionMembers members)
			throws FileNotFoundException, UnsupportedEncodingException, IOException, VocabularyException {

		mapping.clear();
		if (mappingKey == null || //
				members == null || //
				toCollection == null || //
				fromCollectionDescription == null)
			throw new VocabularyException(VocabularyException.MAPPING_LOAD_ERROR, mappingKey);

		mapping.getVocabulary().set(toCollection);
		mapping.getMapped().getVocabulary().set(fromCollectionDescription);

		// One Match is reused for every concept and cleared each time, so each kept result is
		// copied with new Match(match) before the next concept overwrites it.
		Match match = new Match();

		for (Concept c : members.getConcept()) {

			match.clear();

			match.getElement().getEkey().setValue(Element.getVersionedKey(fromCollectionDescription.getKey(), fromCollectionDescription.getVersion(), Element.getKey(c.getIdentifier())));

			// When several English labels exist, the last one wins.
			for (PrefLabel pl : c.getPrefLabel()) {
				if (pl.getLang().compareTo(Collection.VOCAB2_PrefLabel_english) == 0) {
					match.getElement().getElabel().setValue(pl.getValue());
				}
			}

			// A target is kept only if its URI points into the to collection (same key) and the to
			// collection holds that element. The stored key is the to collection's versioned key
			// plus the element part of the URI.
			for (IsReplacedBy irb : c.getIsReplacedBy()) {
				String mappedCollectionUriKey = Collection.getUriKey(irb.getUri());
				if (mappedCollectionUriKey.compareTo(toCollection.getDescription().getKey()) == 0) {
					String mappedCollectionVersionnedUriKey = Collection.getVersionedKey(mappedCollectionUriKey, toCollection.getDescription().getVersion()) + Element.getUriKey(irb.getUri());
					if (toCollection.hasElementFromKey(Element.getUriKey(irb.getUri()))) {
						Element element = new Element();
						element.getEkey().setValue(mappedCollectionVersionnedUriKey);
						element.getElabel().setValue(toCollection.getElementFromKey(element.getKey()).getLabel());
						match.getExact().getElements().add(element);
					}
				}
			}

			for (SameAs sa : c.getSameAs()) {
				String mappedCollectionUriKey = Collection.getUriKey(sa.getUri());
				if (mappedCollectionUriKey.compareTo(toCollection.getDescription().getKey()) == 0) {
					String mappedCollectionVersionnedUriKey = Collection.getVersionedKey(mappedCollectionUriKey, toCollection.getDescription().getVersion()) + Element.getUriKey(sa.getUri());
					if (toCollection.hasElementFromKey(Element.getUriKey(sa.getUri()))) {
						Element element = new Element();
						element.getEkey().setValue(mappedCollectionVersionnedUriKey);
						element.getElabel().setValue(toCollection.getElementFromKey(element.getKey()).getLabel());
						match.getExact().getElements().add(element);
					}
				}
			}

			// Broad, narrow and related targets pass the same two filters, each going into its own
			// list.
			for (BroadMatch bm : c.getBroadMatch()) {
				String mappedCollectionUriKey = Collection.getUriKey(bm.getUri());
				if (mappedCollectionUriKey.compareTo(toCollection.getDescription().getKey()) == 0) {
					String mappedCollectionVersionnedUriKey = Collection.getVersionedKey(mappedCollectionUriKey, toCollection.getDescription().getVersion()) + Element.getUriKey(bm.getUri());
					if (toCollection.hasElementFromKey(Element.getUriKey(bm.getUri()))) {
						Element element = new Element();
						element.getEkey().setValue(mappedCollectionVersionnedUriKey);
						element.getElabel().setValue(toCollection.getElementFromKey(element.getKey()).getLabel());
						match.getBroad().getElements().add(element);
					}
				}
			}

			for (NarrowMatch nm : c.getNarrowMatch()) {
				String mappedCollectionUriKey = Collection.getUriKey(nm.getUri());
				if (mappedCollectionUriKey.compareTo(toCollection.getDescription().getKey()) == 0) {
					String mappedCollectionVersionnedUriKey = Collection.getVersionedKey(mappedCollectionUriKey, toCollection.getDescription().getVersion()) + Element.getUriKey(nm.getUri());
					if (toCollection.hasElementFromKey(Element.getUriKey(nm.getUri()))) {
						Element element = new Element();
						element.getEkey().setValue(mappedCollectionVersionnedUriKey);
						element.getElabel().setValue(toCollection.getElementFromKey(element.getKey()).getLabel());
						match.getNarrow().getElements().add(element);
					}
				}
			}

			for (Related re : c.getRelated()) {
				String mappedCollectionUriKey = Collection.getUriKey(re.getUri());
				if (mappedCollectionUriKey.compareTo(toCollection.getDescription().getKey()) == 0) {
					String mappedCollectionVersionnedUriKey = Collection.getVersionedKey(mappedCollectionUriKey, toCollection.getDescription().getVersion()) + Element.getUriKey(re.getUri());
					if (toCollection.hasElementFromKey(Element.getUriKey(re.getUri()))) {
						Element element = new Element();
						element.getEkey().setValue(mappedCollectionVersionnedUriKey);
						element.getElabel().setValue(toCollection.getElementFromKey(element.getKey()).getLabel());
						match.getRelated().getElements().add(element);
					}
				}
			}

			// Concepts left with no target are not stored, so they never show up in fromKeys or in
			// lookups.
			if (match.getExact().getElements().size() > 0 //
					|| match.getBroad().getElements().size() > 0 //
					|| match.getNarrow().getElements().size() > 0 //
					|| match.getRelated().getElements().size() > 0) {
				mapping.getMatches().add(new Match(match));

			}

		}

		// The whole mapping is written as XML in CollectionFactory.CHARSET; try-with-resources
		// closes both streams even if the write fails.
		try (FileOutputStream fileOutputStream = new FileOutputStream(new File(this.getLocalFileName(mappingKey)));
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, CollectionFactory.CHARSET)) {
			outputStreamWriter.write(mapping.getXml().toString());
		}
		System.gc();

	}

}
