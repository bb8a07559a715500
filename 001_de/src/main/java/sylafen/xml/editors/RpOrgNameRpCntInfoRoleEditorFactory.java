/*
 * Keeps one lazily created factory for responsible-party editors. Each editor it creates is passed
 * to register under this class, and syncVocabularyInstances hands the same class to the base
 * method.
 */
package sylafen.xml.editors;

/**
 * Factory of the editors of a responsible party taken from the EDMO list.
 */
public class RpOrgNameRpCntInfoRoleEditorFactory extends EditorFactory {

    private static RpOrgNameRpCntInfoRoleEditorFactory instance = null;

    /**
     * Synchronized so that two threads calling at once cannot both see null and create two
     * instances.
     */
    public static synchronized RpOrgNameRpCntInfoRoleEditorFactory getInstance() {
        if (instance == null) {
            instance = new RpOrgNameRpCntInfoRoleEditorFactory();
        }
        return instance;
    }

    public XmlComponentEditor getXmlComponentEditor() {
        return register(RpOrgNameRpCntInfoRoleEditorFactory.class, new RpOrgNameRpCntInfoRoleEditor());
    }

    public static void syncVocabularyInstances() {
        syncVocabularyInstances(RpOrgNameRpCntInfoRoleEditorFactory.class);
    }
}
