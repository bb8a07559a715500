/*
 * SAX handler that reads the date, version, list, title and filter attributes of a vocabulary
 * element and reports whether the document's root element was properly closed. reset() must run
 * before each parse; startDocument resets the handler if it did not. getSAXParser hands out one
 * shared static parser for use with this handler.
 */
package sdn.vocabulary.implementations;

import java.text.ParseException;
import java.util.Date;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import sdn.vocabulary.interfaces.VocabularyException;

public class CollectionVersionHandler extends DefaultHandler {

	private static SAXParser parser = null;
	// A SAXParser is reusable but not re-entrant

	private Date date = null;
	private int version = -1;
	private String list = null;
	private String title = null;
	private String filter = null;

	/**
	 * True from reset() until the first-opened element closes at depth zero, so a file that is cut
	 * off leaves it true. For example, vocabulary containing one item gives depths 1, 2, 1, 0, and
	 * closing vocabulary clears the flag.
	 */
	private boolean brokenFile;

	private int openedTagsCount;
	private String firstTagOpened;
	/**
	 * Records that reset() ran since the last parse; startDocument clears it.
	 */
	private boolean isReset = false;

	public void reset() {
		date = null;
		version = -1;
		list = null;
		title = null;
		filter = null;

		brokenFile = true;

		openedTagsCount = 0;
		firstTagOpened = null;
		isReset= true;
	}

	public boolean isBrokenFile() {
		return brokenFile;
	}

	@Override
	public void startDocument() throws SAXException {
		// must be called AFTER reset
		if (!isReset) {
			System.out.println("***** IL FAUT APPELER CollectionVersionHandler.reset() AVANT DE PARSER !!!!");
			this.reset();
		}
		isReset = false;
	}

	/*
	 * Overriden methods.
	 */
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		if (firstTagOpened == null)
			firstTagOpened = qName;

		openedTagsCount++;

		// A date that does not parse, or a missing or non-numeric version, becomes a SAXException
		// that stops the parse.
		if (qName.compareTo("vocabulary") == 0) {
			try {
				date = Collection.getSimpleDateParse().parse(atts.getValue("date"));
			}
			catch (ParseException ex) {
				throw new SAXException(ex.getMessage());
			}
			try {
				version = Integer.parseInt(atts.getValue("version"));
			}
			catch (NumberFormatException ex) {
				throw new SAXException(ex.getMessage());
			}

			list = atts.getValue("list");
			title = atts.getValue("title");
			filter = atts.getValue("filter");

		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		openedTagsCount--;
		if (openedTagsCount == 0 && qName.compareTo(firstTagOpened) == 0) {
			brokenFile = false;
		}
	}

	/**
	 * Created once and cached in a static field, so every handler instance shares the same parser.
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

	public Date getDate() {
		return date;
	}

	public int getVersion() {
		return version;
	}

	public String getList() {
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getFilter() {
		return filter;
	}

}
