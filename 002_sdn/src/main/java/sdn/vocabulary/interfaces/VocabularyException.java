/*
 * Defines the checked exception that the vocabulary library raises. Its message is one of the
 * constants below, optionally followed by a space and a detail. When the raising object is passed,
 * the message also starts with that object's simple class name and a colon. The two constructors
 * that take a source delegate to the string constructors, so every variant ends up as the one
 * Exception message.
 */
package sdn.vocabulary.interfaces;

/**
 * Error of the vocabulary library; the constants are the messages, followed by the detail when
 * there is one.
 */
public class VocabularyException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String COLLECTION_FACTORY_NEW = "the collection factory must be created first";
	public static final String COLLECTION_FACTORY_SINGLETON = "the collection factory already exists";
	public static final String SWING_COLLECTION_FACTORY_NEW = "the swing collection factory must be created first";
	public static final String SWING_COLLECTION_FACTORY_SINGLETON = "the swing collection factory already exists";
	public static final String LOCAL_DIRECTORY_NEEDED = "a local directory is needed";
	public static final String LOCAL_DIRECTORY_CANT_CREATE = "cannot create the local directory";
	public static final String LOCAL_DIRECTORY_CANT_READ = "cannot read the local directory";
	public static final String LOCAL_DIRECTORY_CANT_WRITE = "cannot write the local directory";
	public static final String COLLECTION_KEY_UNEXPECTED = "unexpected collection key";
	public static final String COLLECTION_NOT_LOCAL = "no local file for collection";
	public static final String COLLECTION_FORMAT_UNEXPECTED = "unexpected format of collection";
	public static final String COLLECTION_LOAD_ERROR = "cannot load collection";
	public static final String COLLECTION_SWITCH_OFFLINE = "collections switch to offline mode";
	/**
	 * The constants that end in "for" or "of" read as a sentence only when a detail follows them,
	 * which the two- and three-argument constructors supply.
	 */
	public static final String CONCEPT_COLLECTION_NULL = "no concept collection and no local file for";
	public static final String CONCEPT_COLLECTION_COLLECTION_DECRIPTION_NULL = "no collection or collection description for mapping";
	public static final String MAPPED_COLLECTION_NOT_LOCAL = "no local file for mapped collections of";
	public static final String MAPPED_COLLECTION_FORMAT_UNEXPECTED = "unexpected format of mapped collections of";
	public static final String MAPPING_CANT_LOAD_NULL = "cannot load a mapping without collections";
	public static final String MAPPING_NOT_BOUND = "collection not mapped";
	public static final String MAPPING_NOT_LOCAL = "no local file for mapping";
	public static final String MAPPING_FORMAT_UNEXPECTED = "unexpected format of mapping";
	public static final String MAPPING_LOAD_ERROR = "cannot load mapping";
	public static final String MAPPING_SWITCH_OFFLINE = "mappings switch to offline mode";
	public static final String MEMBERS_NULL = "no members and no local file for mapping";

	public VocabularyException(String message) {
		super(message);
	}

	public VocabularyException(String message, String detail) {
		// A single space joins message and detail, so COLLECTION_NOT_LOCAL with detail "P01" gives
		// "no local file for collection P01"; a null detail is appended as the text null.
		super(message + " " + detail);
	}

	/**
	 * @param source the object that raises the error
	 */
	public VocabularyException(Object source, String message) {
		// A source whose class is named Foo turns "cannot load collection" into "Foo: cannot load
		// collection"; a null source throws NullPointerException from getClass.
		this(source.getClass().getSimpleName() + ": " + message);
	}

	public VocabularyException(Object source, String message, String detail) {
		// Message and detail are joined before the prefix is added, so MAPPING_LOAD_ERROR with
		// detail "P01" gives "Foo: cannot load mapping P01".
		this(source, message + " " + detail);
	}
}
