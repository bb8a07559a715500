package sylafen;

/**
 * Choice of what a generation writes: XML files, a zip file or both.
 */
public class GenerationTypeDialog {

    /**
     * NONE is the one value that writes neither XML files nor a zip file.
     */
    public enum GENERATION_TYPES {
        NONE, XmlFiles, ZipFile, Both
    }
}
