package sylafen.xml.editors;

/**
 * An editor of an XML element whose values come from a local list.
 */
public interface XmlComponentEditor {

    /**
     * Reads the list again.
     */
    void syncVocabulary();
}
