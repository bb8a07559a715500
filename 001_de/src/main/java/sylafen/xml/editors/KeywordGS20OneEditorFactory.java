package sylafen.xml.editors;

/**
 * Factory of the editors of its list.
 */
public class KeywordGS20OneEditorFactory extends EditorFactory {

    /**
     * Only editors registered under this factory class read their list again.
     */
    public static void syncVocabularyInstances() {
        syncVocabularyInstances(KeywordGS20OneEditorFactory.class);
    }
}
