package sylafen.xml.vocabulary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.logging.Level;

import sylafen.Sylafen;
import sylafen.Usage;
import sylafen.xml.ISOException;
import sylafen.xml.XmlFragment;
import sylafen.xml.fragments.ThesaName;

/**
 * Updater of a local list: &lt;sylafen-home&gt;/lists/&lt;list name&gt;.xml holds a root element
 * carrying the version of the list, then its entries.
 */
public abstract class ListUpdater {

    /**
     * Root element of a list file.
     */
    static final String LIST_TAG = "list";

    /**
     * Format of the version date in a list file.
     */
    static SimpleDateFormat getDateFormat() {
        // A new instance on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The literal Z in the pattern is only true because the zone is set to GMT here.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /**
     * @return the version of the list that the remote source offers now
     */
    public abstract Version getCurrentVersion(String SDN, String reference) throws ISOException;

    /**
     * Writes the entries of the list.
     */
    public abstract void writeVocabularyEntries(OutputStreamWriter outputStreamWriter, String SDN, String reference, Version version) throws ISOException;

    /**
     * Number of entries written by the last writeVocabularyEntries.
     */
    protected int count = 0;

    public boolean hasCount() {
        // A subclass that keeps no count can return false to skip the entries log line.
        return true;
    }

    public int getCount() {
        return count;
    }

    /**
     * @return e.g. "SDN_CSR"
     */
    public static String getListName(String SDN, String reference) {
        return SDN + "_" + reference;
    }

    /**
     * @return &lt;sylafen-home&gt;/lists/&lt;list name&gt;.xml
     */
    public static File getListFile(String SDN, String reference) {
        return new File(Usage.getSylafenDir(), "lists" + File.separator + getListName(SDN, reference) + ".xml");
    }

    /**
     * @param sdnIdent e.g. "SDN:CSR::123"
     * @return the key that ends it, "123"
     */
    public static String getSDNIdentKey(String sdnIdent) {
        // With no colon, lastIndexOf gives -1 and the whole string is returned; a trailing colon
        // gives an empty key.
        return sdnIdent.substring(sdnIdent.lastIndexOf(':') + 1);
    }

    /**
     * @return the thesaurus name of a list: its list name as title and its reference as alternate
     *         title
     */
    public static ThesaName getThesaName(String SDN, String reference) {
        ThesaName thesaName = new ThesaName();
        thesaName.getResTitle().setContent(getListName(SDN, reference));
        thesaName.getResAltTitle().setContent(reference);
        return thesaName;
    }

    /**
     * Writes the list file of currentVersion, in place of the one of localVersion once complete.
     */
    public void download(String SDN, String reference, Version localVersion, Version currentVersion) throws ISOException {
        File list = getListFile(SDN, reference);
        // Entries go to a .part file first, so an interrupted download leaves the previous list as
        // it was.
        File part = new File(list.getPath() + ".part");
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(part), StandardCharsets.UTF_8)) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + LIST_TAG);
            if (currentVersion.getTitle() != null) {
                writer.write(" title=\"" + XmlFragment.toXml(currentVersion.getTitle()) + "\"");
            }
            if (currentVersion.getDate() != null) {
                // This is the format getLocalVersion parses back, so the two must stay in step.
                writer.write(" date=\"" + getDateFormat().format(currentVersion.getDate()) + "\"");
            }
            writer.write(">\n");
            // An ISOException from here closes the writer and propagates, leaving the .part file
            // and the old list in place.
            writeVocabularyEntries(writer, SDN, reference, currentVersion);
            writer.write("\n</" + LIST_TAG + ">\n");
        } catch (IOException ex) {
            throw new ISOException(ex.getMessage());
        }
        try {
            // The move happens only after the writer is closed; REPLACE_EXISTING lets it overwrite
            // the previous list.
            Files.move(part.toPath(), list.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new ISOException(ex.getMessage());
        }
        if (hasCount()) {
            // The count is logged only once the new list is in place.
            Sylafen.logIdentifier(Level.INFO, getListName(SDN, reference) + " : " + getCount() + " entries");
        }
    }
}
