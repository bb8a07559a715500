package sylafen.xml.vocabulary;

/**
 * Updater of the FormatName lists, taken from their NVS collections.
 */
public class FormatNameVocabularyUpdater extends VocabularyUpdater {
}
