package sylafen.xml.editors;

/**
 * Factory of the editors of its list.
 */
public class UomName4UomTimeEditorFactory extends EditorFactory {

    /**
     * It must pass this very class; a copied factory needs its own class here.
     */
    public static void syncVocabularyInstances() {
        syncVocabularyInstances(UomName4UomTimeEditorFactory.class);
    }
}
