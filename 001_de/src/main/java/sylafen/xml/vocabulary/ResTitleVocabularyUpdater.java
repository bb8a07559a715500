package sylafen.xml.vocabulary;

/**
 * Updater of the ResTitle lists, taken from their NVS collections.
 */
public class ResTitleVocabularyUpdater extends VocabularyUpdater {
}
