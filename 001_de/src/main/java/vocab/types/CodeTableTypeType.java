package vocab.types;

/**
 * JAXB class named by the registry of this package; nothing in this project reads its content.
 */
public class CodeTableTypeType {
}
