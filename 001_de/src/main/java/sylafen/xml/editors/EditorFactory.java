package sylafen.xml.editors;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the editor factories: keeps, for each factory class, the editors it created, as long as
 * they are used.
 */
public abstract class EditorFactory {

    /**
     * Weak sets: an editor no longer referenced elsewhere drops out without being unregistered.
     */
    private static final Map<Class<? extends EditorFactory>, Set<XmlComponentEditor>> editors = new HashMap<>();

    /**
     * Keeps an editor that the factory created.
     */
    protected static synchronized <T extends XmlComponentEditor> T register(Class<? extends EditorFactory> factory, T editor) {
        editors.computeIfAbsent(factory, key -> Collections.newSetFromMap(new WeakHashMap<>())).add(editor);
        return editor;
    }

    /**
     * Makes the editors that the factory created read their list again.
     */
    protected static synchronized void syncVocabularyInstances(Class<? extends EditorFactory> factory) {
        // Editors of other factories are untouched; a factory with no editors does nothing.
        for (XmlComponentEditor editor : editors.getOrDefault(factory, Collections.emptySet())) {
            editor.syncVocabulary();
        }
    }
}
