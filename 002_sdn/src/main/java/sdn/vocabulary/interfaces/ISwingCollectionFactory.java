package sdn.vocabulary.interfaces;

import java.io.File;

/**
 * The collection factory behind a dialog that shows its log: loads run in their own thread, gets
 * read the local directory.
 */
public interface ISwingCollectionFactory {
	/**
	 * Loads run in their own thread, so a get right after a load may not see its result; the
	 * vocabulary example waits for the dialog to be acknowledged first.
	 */
	public void loadCollections(boolean onLine, String... keys) throws VocabularyException;
	public void loadSubCollection(String id, boolean onLine, String key, String filter) throws VocabularyException;
	public void loadMappings(boolean onLine, ICollection to, ICollectionDescription... froms) throws VocabularyException;
	public void reload() throws VocabularyException;
	public ICollection getCollection(String key) throws VocabularyException;
	public ICollection getSubCollection(String id, String key, String filter) throws VocabularyException;
	public ICollectionMapping getMapping(ICollection to, ICollectionDescription from) throws VocabularyException;
	public File getLocalDirectory();
}
