package sylafen.xml.vocabulary;

/**
 * Updater of the IdentCode lists, taken from their NVS collections.
 */
public class IdentCodeVocabularyUpdater extends VocabularyUpdater {
}
