/*
 * SAX handler for the header of a mapping file. It reads the date, version, list and title of two
 * vocabulary elements: the one inside a mapped element (the from side) and the one outside it (the
 * to side). It also records whether the root element closed. mappedOn, set when mapped opens and
 * cleared when it closes, decides which set of fields a vocabulary element fills. Call reset()
 * before each parse; startDocument resets the handler otherwise.
 */
package sdn.vocabulary.implementations;

import java.text.ParseException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import sdn.vocabulary.interfaces.VocabularyException;

public class MappingCollectionVersionHandler extends DefaultHandler {

	private static SAXParser parser = null;
	// A SAXParser is reusable but not re-entrant

	private long vocabularyTime = -1;
	/**
	 * To-side values stay -1 or null until a vocabulary element outside mapped is seen.
	 */
	private int vocabularyVersion = -1;
	private String vocabularyList = null;
	private String vocabularyTitle = null;

	/**
	 * Dates are kept as milliseconds since the epoch through Date.getTime(); -1 means not seen.
	 */
	private long mappedTime = -1;
	private int mappedVersion = -1;
	private String mappedList = null;
	private String mappedTitle = null;
	private boolean mappedOn = false;

	private boolean brokenFile;

	private int openedTagsCount;
	private String firstTagOpened;
	private boolean isReset = false;

	public void reset() {
		vocabularyTime = -1;
		vocabularyVersion = -1;
		vocabularyList = null;
		vocabularyTitle = null;

		mappedTime = -1;
		mappedVersion = -1;
		mappedList = null;
		mappedTitle = null;
		mappedOn = false;

		brokenFile = true;

		openedTagsCount = 0;
		firstTagOpened = null;
		isReset= true;
	}

	public boolean isBrokenFile() {
		return brokenFile;
	}

	/*
	 * Overriden methods.
	 */

	@Override
	public void endElement(String uri, String localName, String qName) {

		openedTagsCount--;
		// brokenFile is cleared only when the first-opened element closes and the depth is back to
		// zero. For example, mapping, vocabulary, mapped, vocabulary reach depths 1, 2, 2, 3, and
		// only closing mapping returns to 0.
		if (openedTagsCount == 0 && qName.compareTo(firstTagOpened) == 0) {
			brokenFile = false;
		}

		if (qName.compareTo("mapped") == 0) {
			mappedOn = false;
		}
	}

	@Override
	public void startDocument() throws SAXException {
		// must be called AFTER reset
		if (!isReset) {
			this.reset();
		}
		isReset = false;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		if (firstTagOpened == null)
			firstTagOpened = qName;
		openedTagsCount++;

		if (qName.compareTo("mapped") == 0) {
			mappedOn = true;
		}
		// A later vocabulary on the same side overwrites the earlier values. A bad date or version
		// raises a SAXException that ends the parse.
		if (qName.compareTo("vocabulary") == 0) {
			if (mappedOn) {
				try {
					mappedTime = Collection.getSimpleDateParse().parse(atts.getValue("date")).getTime();
				}
				catch (ParseException ex) {
					throw new SAXException(ex.getMessage());
				}
				try {
					mappedVersion = Integer.parseInt(atts.getValue("version"));
				}
				catch (NumberFormatException ex) {
					throw new SAXException(ex.getMessage());
				}

				mappedList = atts.getValue("list");
				mappedTitle = atts.getValue("title");
			}
			else {
				try {
					vocabularyTime = Collection.getSimpleDateParse().parse(atts.getValue("date")).getTime();
				}
				catch (ParseException ex) {
					throw new SAXException(ex.getMessage());
				}
				try {
					vocabularyVersion = Integer.parseInt(atts.getValue("version"));
				}
				catch (NumberFormatException ex) {
					throw new SAXException(ex.getMessage());
				}

				vocabularyList = atts.getValue("list");
				vocabularyTitle = atts.getValue("title");
			}
		}
	}

	/**
	 * Cached in a static field and shared by all instances, so two parses must not run on it at
	 * the same time.
	 */
	protected static SAXParser getSAXParser() throws VocabularyException {
		if (parser == null)
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// external entities are not resolved
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				parser = factory.newSAXParser();
			}
			catch (Exception ex) {
				throw new VocabularyException(ex.getMessage());
			}

		return parser;
	}

	/**
	 * The To getters return the outer vocabulary's values and the From getters return the mapped
	 * one's.
	 */
	public long getToTime() {
		return vocabularyTime;
	}

	public int getToVersion() {
		return vocabularyVersion;
	}

	public String getToList() {
		return vocabularyList;
	}

	public String getToTitle() {
		return vocabularyTitle;
	}

	public long getFromTime() {
		return mappedTime;
	}

	public int getFromVersion() {
		return mappedVersion;
	}

	public String getFromList() {
		return mappedList;
	}

	public String getFromTitle() {
		return mappedTitle;
	}

}
