package sylafen.xml.vocabulary;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sylafen.xml.ISOException;

/**
 * EdmoUpdater for writing the organisations of the EDMO document as responsible parties.
 * EdmoHandler will be used for writing.
 */
public class EdmoUpdater extends ListUpdater {

    public static String EDMO_LIST= "http://edmo.example/edmo/organisations.xml";

    /**
     * A simple version with title only, so the list is always downloaded.
     */
    @Override
    public Version getCurrentVersion(String SDN, String reference) throws ISOException {
        // With no date, newerThan always returns true, so every check downloads the list again.
        Version version= new Version();
        version.setTitle("European Directory of Marine Organisations");
        return version;
    }

    @Override
    public void writeVocabularyEntries(OutputStreamWriter outputStreamWriter, String SDN, String reference, Version version) throws ISOException {
        EdmoHandler edmoHandler= new EdmoHandler();
        edmoHandler.setOutputStreamWriter(outputStreamWriter);
        try {
            // EdmoHandler writes to the given writer; count is taken only when parsing ends
            // without error.
            CodeListUpdater.getSAXParser().parse(new InputSource(new URL(EDMO_LIST).openStream()), edmoHandler);
            count= edmoHandler.getCount();
        } catch (IOException | SAXException ex) {
            // Network and parse errors both come out as ISOException carrying the original
            // message.
            throw new ISOException(ex.getMessage());
        }
    }
}
