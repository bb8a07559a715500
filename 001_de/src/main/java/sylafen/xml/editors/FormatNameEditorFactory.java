package sylafen.xml.editors;

/**
 * Factory of the editors of its list.
 */
public class FormatNameEditorFactory extends EditorFactory {

    /**
     * Only editors registered under this factory class read their list again.
     */
    public static void syncVocabularyInstances() {
        syncVocabularyInstances(FormatNameEditorFactory.class);
    }
}
