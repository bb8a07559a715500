/*
 * Fills a local list from an NVS collection. getCurrentVersion reads the collection's label and
 * last update, and writeVocabularyEntries writes each collection element as one keyword XML string
 * and counts them. getLocalVersion reads back the title and date attributes that
 * ListUpdater.download puts on the root element of the list file.
 */
package sylafen.xml.vocabulary;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import sdn.vocabulary.implementations.CollectionFactory;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.IElement;
import sylafen.xml.ISOException;
import sylafen.xml.editors.Keyword;

/**
 * Updater of a local list taken from an NVS collection: each element of the collection is written
 * as a keyword.
 */
public class VocabularyUpdater extends ListUpdater {

    /**
     * @return the version that the root element of the local list file carries
     * @throws ISOException when there is no readable list file
     */
    public static Version getLocalVersion(String SDN, String reference) throws ISOException {
        File file = getListFile(SDN, reference);
        try {
            Element list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
            Version version = new Version();
            if (list.hasAttribute("title")) {
                version.setTitle(list.getAttribute("title"));
            }
            if (list.hasAttribute("date")) {
                // Parsed with the same GMT pattern that download formats with, so a written date
                // reads back to the same instant. A missing date stays null, and newerThan then
                // returns true against this version.
                version.setDate(getDateFormat().parse(list.getAttribute("date")));
            }
            return version;
        } catch (IOException | ParseException | org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException ex) {
            throw new ISOException(file + " : " + ex.getMessage());
        }
    }

    /**
     * @return the label and last update of the collection
     */
    @Override
    public Version getCurrentVersion(String SDN, String reference) throws ISOException {
        try {
            ICollectionDescription description = CollectionFactory.getInstance().getCollection(true, reference).getDescription();
            Version version = new Version();
            version.setTitle(description.getLabel());
            version.setDate(description.getLastUpdate());
            return version;
        } catch (Exception ex) {
            throw new ISOException(ex.getMessage());
        }
    }

    @Override
    public void writeVocabularyEntries(OutputStreamWriter outputStreamWriter, String SDN, String reference, Version version) throws ISOException {
        // Reset first so that getCount reports only this run; if an exception stops the loop,
        // count holds the number of entries written before it.
        count = 0;
        try {
            for (IElement element : CollectionFactory.getInstance().getCollection(false, reference).getElements()) {
                Keyword keyword = new Keyword();
                // The element's current key goes in the SDNIdent attribute, and its label becomes
                // the keyword's text.
                keyword.getSDNIdent4keyword().setValue(element.getCurrentKey());
                keyword.setContent(element.getLabel());
                // Entries are written back to back; download writes the enclosing list tags around
                // them.
                outputStreamWriter.write(keyword.getXml().toString());
                count++;
            }
        } catch (Exception ex) {
            throw new ISOException(ex.getMessage());
        }
    }
}
