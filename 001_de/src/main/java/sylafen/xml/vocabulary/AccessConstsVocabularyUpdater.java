package sylafen.xml.vocabulary;

/**
 * Updater of the AccessConsts lists, taken from their NVS collections.
 */
public class AccessConstsVocabularyUpdater extends VocabularyUpdater {
}
