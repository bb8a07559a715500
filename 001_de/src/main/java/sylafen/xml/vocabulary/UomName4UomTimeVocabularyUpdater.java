package sylafen.xml.vocabulary;

/**
 * Updater of the UomName4UomTime lists, taken from their NVS collections.
 */
public class UomName4UomTimeVocabularyUpdater extends VocabularyUpdater {
}
