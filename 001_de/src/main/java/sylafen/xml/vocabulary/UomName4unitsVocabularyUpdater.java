package sylafen.xml.vocabulary;

/**
 * Updater of the UomName4units lists, taken from their NVS collections.
 */
public class UomName4unitsVocabularyUpdater extends VocabularyUpdater {
}
