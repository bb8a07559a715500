/*
 * Declares how vocabulary collections, sub-collections and collection mappings are loaded and then
 * fetched, each call taking a fresh flag, along with reloading, a local directory and a check on
 * whether that directory is broken; every load, get and reload may throw VocabularyException.
 */
package sdn.vocabulary.interfaces;

import java.io.File;

public interface ICollectionFactory {
    public void loadSubCollection(String subCollection, boolean fresh, String cluster, String scheme) throws VocabularyException;
    public ICollection getSubCollection(String subCollection, boolean fresh, String cluster, String scheme) throws VocabularyException;
    /**
     * Takes the collection names as varargs, so one call can load several collections.
     */
    public void loadCollections(boolean fresh, String... collectionNames) throws VocabularyException;
    public ICollection getCollection(boolean fresh, String collectionName) throws VocabularyException;
    public void loadMappings(boolean fresh, ICollection collection, ICollectionDescription... collectionDescriptions)
            throws VocabularyException;
    public ICollectionMapping getMapping(boolean fresh, ICollection collection, ICollectionDescription collectionDescription)
            throws VocabularyException;
    public void reloadDirectory() throws VocabularyException;
    public void reload() throws VocabularyException;
    public File getLocalDirectory();
    public boolean localDirectoryIsBroken();
}
