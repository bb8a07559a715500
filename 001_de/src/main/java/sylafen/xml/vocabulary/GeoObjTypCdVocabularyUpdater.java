package sylafen.xml.vocabulary;

/**
 * Updater of the GeoObjTypCd lists, taken from their NVS collections.
 */
public class GeoObjTypCdVocabularyUpdater extends VocabularyUpdater {
}
