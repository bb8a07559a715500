package sylafen.language;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import sylafen.Usage;

/**
 * The labels of the user interface, read from the java.util.Properties XML file
 * &lt;sylafen-home&gt;/languages/English.xml.
 */
public class Language {

    private static Language instance = null;

    private final Properties labels = new Properties();

    private Language(File file) throws LanguageException {
        // The stream is closed even when the XML cannot be parsed.
        try (InputStream in = new FileInputStream(file)) {
            labels.loadFromXML(in);
        } catch (IOException ex) {
            throw new LanguageException("Cannot read the language file " + file + " : " + ex.getMessage());
        }
    }

    public static Language getInstance() throws LanguageException {
        // Created once; a failed read leaves it null, so the next call reads the file again.
        if (instance == null) {
            if (Usage.getSylafenDir() == null) {
                throw new LanguageException("No sylafen directory for the language file");
            }
            instance = new Language(new File(Usage.getSylafenDir(), "languages" + File.separator + "English.xml"));
        }
        return instance;
    }

    /**
     * @return the label of key, or the key itself when the file has none
     */
    public String getLabel(String key) {
        return labels.getProperty(key, key);
    }

    /**
     * @return the tooltip label of key (key.toolTip) when the file has one, else the element name
     */
    public String getLabelToolTip(String elementName, String key) {
        // Falls back to the element name, not to the key as getLabel does.
        return labels.getProperty(key + ".toolTip", elementName);
    }
}
