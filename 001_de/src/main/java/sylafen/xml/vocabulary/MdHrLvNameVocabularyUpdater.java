package sylafen.xml.vocabulary;

/**
 * Updater of the MdHrLvName lists, taken from their NVS collections.
 */
public class MdHrLvNameVocabularyUpdater extends VocabularyUpdater {
}
