package sylafen.xml;

/**
 * Error in an ISO 19139 document, its content or its generation.
 */
public class ISOException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Holds only a message; no cause exception is chained.
     */
    public ISOException(String message) {
        super(message);
    }
}
