package sylafen.xml.vocabulary;

/**
 * Updater of the Keyword lists, taken from their NVS collections.
 */
public class KeywordVocabularyUpdater extends VocabularyUpdater {
}
