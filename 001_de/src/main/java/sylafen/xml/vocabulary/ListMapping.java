package sylafen.xml.vocabulary;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import sylafen.Usage;
import sylafen.xml.ISOException;

/**
 * The mapping of a list from the names of its entries to their keys, stored as a Properties XML
 * file in &lt;sylafen-home&gt;/mapping.
 */
public class ListMapping {

    public static File getFile(String SDN, String reference) {
        // Same name as the list file but under mapping instead of lists, e.g. mapping/SDN_CSR.xml.
        return new File(Usage.getSylafenDir(), "mapping" + File.separator + ListUpdater.getListName(SDN, reference) + ".xml");
    }

    /**
     * @return the stored mapping, or null when there is none
     */
    public static Properties getProperties(String SDN, String reference) throws ISOException {
        File file = getFile(SDN, reference);
        // A missing file, or a directory with that name, means no mapping rather than an error.
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            // The file must be in Properties XML format; a malformed one ends as ISOException.
            properties.loadFromXML(in);
        } catch (IOException ex) {
            throw new ISOException(ex.getMessage());
        }
        return properties;
    }
}
