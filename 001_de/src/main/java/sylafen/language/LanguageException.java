package sylafen.language;

/**
 * The language file cannot be read.
 */
public class LanguageException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Only a message is kept; no cause exception is chained.
     */
    public LanguageException(String message) {
        super(message);
    }
}
