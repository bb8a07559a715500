/*
 * Checks, during a SAX parse, whether an XML document closes the element it opened first. The
 * handler counts open elements and remembers the first tag name; the broken flag starts true and
 * is cleared only when the count falls back to zero on that same name. Call reset before each
 * parse. One parser, built lazily, is shared by all instances.
 */
package sdn.vocabulary.implementations;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import sdn.vocabulary.interfaces.VocabularyException;

public class XmlIntegrityHandler extends DefaultHandler {

    private static SAXParser parser = null;
    private boolean brokenFile;
    private int openedTagsCount;
    private String firstTagOpened;
    private boolean isReset = false;

    /**
     * Marks the file as broken until proven complete; startDocument clears isReset, so each new
     * parse needs its own call.
     */
    public void reset() {
        brokenFile = true;
        openedTagsCount = 0;
        firstTagOpened = null;
        isReset = true;
    }

    public boolean isBrokenFile() {
        return brokenFile;
    }

    @Override
    public void startDocument()  throws SAXException {
        // Without a prior reset, the counters from a previous parse would carry over, so it resets
        // itself.
        if (!isReset) {
            System.out.println("***** IL FAUT APPELER CollectionVersionHandler.reset() AVANT DE PARSER !!!!");
            reset();
        }
        isReset = false;
    }

    @Override
    public void startElement(String namespaceURI, String localName,
            String qName, Attributes atts) throws SAXException {
        if (firstTagOpened == null) {
            firstTagOpened = qName;
        }
        openedTagsCount++;

    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        openedTagsCount--;
        // For <a><b/></a> the count goes 1, 2, 1, 0, and at </a> it matches "a", so the file is
        // whole.
        if ((openedTagsCount == 0) && qName.compareTo(firstTagOpened) == 0) {
            brokenFile = false;
        }
    }

    /**
     * Any failure while creating or configuring the factory is rethrown as a VocabularyException
     * with the original message.
     */
    protected static SAXParser getSAXParser() throws VocabularyException {
        if (parser == null) {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // no external entities or DTDs are resolved
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                parser = factory.newSAXParser();
            } catch (Exception ex) {
                throw new VocabularyException(ex.getMessage());
            }
        }
        return parser;
    }
}
