package sylafen;

import java.io.File;
import java.util.Objects;
import java.util.logging.Level;

/**
 * Handle Command Line Usage.
 */
public class Usage {
    /**
     * @return the outputDir
     */
    public static File getOutputDir() {
        return outputDir;
    }

    /**
     * Sets the output directory for generated xml files or zip file
     *
     * @param argOutputDir the directory to set
     */
    public static void setOutputDir(File argOutputDir) {
        Usage.outputDir = argOutputDir;
    }

    /**
     * @return the generation type
     */
    public static GenerationTypeDialog.GENERATION_TYPES getGenerationType() {
        return generationType;
    }

    /**
     * @param argGenerationType the generation type to set
     */
    public static void setGenerationType(GenerationTypeDialog.GENERATION_TYPES argGenerationType) {
        Usage.generationType = argGenerationType;
    }

    /**
     * @return the mode
     */
    public static MODE getMode() {
        return mode;
    }

    /**
     * @param argBatchMode the mode to set
     */
    public static void setMode(MODE argBatchMode) {
        Usage.mode = argBatchMode;
    }

    /**
     * @return the confFile
     */
    public static File getConfFile() {
        return confFile;
    }

    /**
     * @param argConfFile the confFile to set
     */
    public static void setConfFile(File argConfFile) {
        Usage.confFile = argConfFile;
    }

    /**
     * @return the sylafenDir
     */
    public static File getSylafenDir() {
        return sylafenDir;
    }

    /**
     * @return the continueWhenError
     */
    public static boolean isContinueWhenError() {
        return continueWhenError;
    }

    /**
     * is continueWhenError valued once at Usage build.
     *
     * @return value of continueWhenErrorSet
     */
    public static boolean isContinueWhenErrorSet() {
        return continueWhenErrorSet;
    }

    /**
     * @return the traceSQL
     */
    public static boolean isTraceSQL() {
        return traceSQL;
    }

    /**
     * @param aTraceSQL the traceSQL to set
     */
    public static void setTraceSQL(boolean aTraceSQL) {
        Usage.traceSQL = aTraceSQL;
    }

    /**
     * @return the maxFilesInZip
     */
    public static int getMaxFilesInZip() {
        return maxFilesInZip;
    }

    /**
     * @param aMaxFilesInZip the maxFilesInZip to set
     */
    public static void setMaxFilesInZip(int aMaxFilesInZip) {
        Usage.maxFilesInZip = aMaxFilesInZip;
    }

    /**
     * @return the zipPrefix
     */
    public static String getZipPrefix() {
        return zipPrefix;
    }

    /**
     * @param aZipPrefix the zipPrefix to set
     */
    public static void setZipPrefix(String aZipPrefix) {
        Usage.zipPrefix = aZipPrefix;
    }

    /**
     * @return the UpdateCenterOnce
     */
    public static boolean isUpdateCenterOnce() {
        return UpdateCenterOnce;
    }

    /**
     * @param aUpdateCenterOnce the UpdateCenterOnce to set
     */
    public static void setUpdateCenterOnce(boolean aUpdateCenterOnce) {
        Usage.UpdateCenterOnce = aUpdateCenterOnce;
    }

    /**
     * Possible values of mode attribute.
     */
    public enum MODE {

        /**
         * No mode valued, bad arguments on command line.
         */
        NONE,
        /**
         * main application mode ; arguments if exists must be log-file and
         * trace.
         */
        MAIN_APPLICATION,
        /**
         * CDI 19139 batch mode ; biblioResource is transformed in 19139 for
         * unpublished data cruise collection dataset. XmlFiles, ZipFile, or
         * Both.
         */
        CDI19139,
        /**
         * EDMED batch mode ; biblioResource is transformed in 19139 for
         * published data. XmlFiles, ZipFile, or Both.
         */
        EDMED,
        /**
         * CSR19139 batch mode ; biblioResource is transformed in 19139 for
         * cruise reports and cruises informations. XmlFiles, ZipFile, or Both.
         */
        CSR19139,
        /**
         * EDMERP batch mode ; biblioResource is transformed in 19139 for
         * publications. XmlFiles, ZipFile, or Both.
         */
        EDMERP,
        /**
         * EDIOSOP batch mode ; fields relatives to fields, profiles, trajectory
         * observations are extracted and stored in OracleDB ; 19139 iso
         * xmlfiles are generated. XmlFiles, ZipFile, or Both.
         */
        EDIOSOP,
        /**
         * EDIOSDS batch mode ; fields relatives to fields, profiles, trajectory
         * observations are extracted from an older OracleDB and incerted in the
         * new one ; 19139 iso xmlfiles are generated. XmlFiles, ZipFile, or
         * Both.
         */
        EDIOSDS,
        /**
         * EDIOSPL batch mode ; fields relatives to fields, profiles, trajectory
         * observations are extracted in a file in a specified format ; 19139
         * iso xmlfiles are generated. XmlFiles, ZipFile, or Both.
         */
        EDIOSPL,
        /**
         * Vocabulary mode ; SISMER Webservices controlled vocabulary are used
         * to update local vocabulary, list12, list21, parameters and PCR
         * Registry.
         */
        VOCABULARY,
        /**
         * PCR batch mode ; fields relatives to fields are extracted and stored
         * in OracleDB ; 19139 iso xmlfiles are generated. XmlFiles, ZipFile, or
         * Both.
         */
        PCR,
        /**
         * SensorMLSeismic batch mode ; information of seismic cruises are
         * extracted and SensorML iso xmlfiles are generated. XmlFiles, ZipFile,
         * or Both.
         */
        SENSORMLSEISMIC,
        /**
         * OEMSeismic batch mode ; information of seismic cruises are extracted
         * and OEMSEISMIC iso xmlfiles are generated. XmlFiles, ZipFile, or Both.
         */
        OEMSEISMIC
    }

    private static  String UPDATE_CENTER_ONCE = "once";
    private static  String SYLAFEN_HOME = "sylafen-home=";
    private static  String BATCH_TYPE_OPTION = "batch-type=";
    private static  String BATCH_MODE_OPTION = "batch-mode=";
    private static  String CONF_FILE_OPTION = "conf-file=";
    private static  String OUTPUT_DIR_OPTION = "output-dir=";
    private static  String CONTINUE_WHEN_ERROR = "continue-when-error=";
    private static  String LOG_FILE = "log-file=";
    private static  String TRACE = "trace=";
    private static  String MAX_FILES_IN_ZIP = "max-files-in-zip=";
    private static  String ZIP_PREFIX = "zip-prefix=";
    private static  String UPDATE_CENTER = "UpdateCenter=";

    private static  String UPDATE_CENTER_ON = "on";
    private static  String UPDATE_CENTER_OFF = "off";
    private static  String TRACE_SQL = "sql";
    private static  String TRACE_FALSE = "false";
    private static  String CONTINUE_WHEN_ERROR_TRUE = "true";
    private static  String CONTINUE_WHEN_ERROR_FALSE = "false";
    private static  int MAX_FILES_IN_ZIP_DEFAULT = 1000;
    private static File outputDir = null;
    private static MODE mode = MODE.NONE;
    private static GenerationTypeDialog.GENERATION_TYPES generationType = GenerationTypeDialog.GENERATION_TYPES.NONE;
    private static File confFile = null;
    private static File sylafenDir = null;
    private static String zipPrefix = "";
    /**
     * It applies when max-files-in-zip= is not given.
     */
    private static int maxFilesInZip = MAX_FILES_IN_ZIP_DEFAULT;
    private static boolean continueWhenError = false;
    /**
     * Generation mode requires continue-when-error= to be given explicitly with true or false.
     * This flag records that it was.
     */
    private static boolean continueWhenErrorSet = false;

    private static Usage instance = null;
    private static boolean traceSQL = false;
    /**
     * These "set" flags are instance fields, so they start false for each parse. The static option
     * values above do not.
     */
    private boolean traceSet = false;
    private boolean logFileSet = false;
    private boolean maxFilesInZipSet = false;
    private boolean zipPrefixSet = false;
    /**
     * Shared prefix of all three usage texts. It shows how to launch the jar, and each usage text
     * appends its own options to it.
     */
    private static String jarUsage = "\n\nUsage : java -Djava.endorsed.dirs=\"<sylafen_dir>/dist/lib\" -jar \"<sylafen_dir>/dist/sylafen.jar\"";
    private String mainApplicationUsage = null;
    private String batchApplicationUsage = null;
    private String batchVocabularyUsage = null;

    /**
     *
     * @return list of expected batch modes, for error messages
     */
    private String getExpectedBatchModes() {
        // Lists only the modes selectable through batch-mode=. NONE, MAIN_APPLICATION and
        // VOCABULARY are never chosen by that option, so they are left out.
        return MODE.CDI19139.toString() + ","
                + MODE.EDMED.toString() + ","
                + MODE.CSR19139.toString() + ","
                + MODE.EDMERP.toString() + ","
                + MODE.EDIOSOP.toString() + ","
                + MODE.EDIOSDS.toString() + ","
                + MODE.EDIOSPL.toString() + ","
                + MODE.PCR.toString() + ","
                + MODE.SENSORMLSEISMIC.toString() + " or "
                + MODE.OEMSEISMIC.toString();
    }

    /**
     * parse arguments and set mode.
     *
     * @param args arguments from command line
     */
    private Usage(String[] args) {

        // The identifier is set first so that every message logged while parsing, including the
        // usage texts, carries it.
        Sylafen.setLogIdentifier("Sylafen");
        mainApplicationUsage = jarUsage;
        mainApplicationUsage += " " + SYLAFEN_HOME;
        mainApplicationUsage += " " + LOG_FILE;
        mainApplicationUsage += " " + TRACE;
        mainApplicationUsage += "\n\nwith\n\n";
        mainApplicationUsage += SYLAFEN_HOME + "sylafen directory\n";
        mainApplicationUsage += "optional : " + LOG_FILE + "name of logfile (default Sylafen.log)\n";
        mainApplicationUsage += "optional : " + TRACE + TRACE_FALSE + "(default) or " + TRACE_SQL + "\n";
        mainApplicationUsage += "optional : " + MAX_FILES_IN_ZIP + MAX_FILES_IN_ZIP_DEFAULT + " (default)\n";
        mainApplicationUsage += "optional : " + ZIP_PREFIX + " (no prefix by default)\n";

        batchVocabularyUsage = jarUsage;
        batchVocabularyUsage += " " + SYLAFEN_HOME;
        batchVocabularyUsage += " " + UPDATE_CENTER;
        batchVocabularyUsage += "\n\nwith\n\n";
        batchVocabularyUsage += SYLAFEN_HOME + "sylafen directory\n";
        batchVocabularyUsage += UPDATE_CENTER + UPDATE_CENTER_ONCE + "\n";

        batchApplicationUsage = jarUsage;
        batchApplicationUsage += " " + SYLAFEN_HOME;
        batchApplicationUsage += " " + BATCH_TYPE_OPTION;
        batchApplicationUsage += " " + BATCH_MODE_OPTION;
        batchApplicationUsage += " " + CONF_FILE_OPTION;
        batchApplicationUsage += " " + OUTPUT_DIR_OPTION;
        batchApplicationUsage += " " + CONTINUE_WHEN_ERROR;
        batchApplicationUsage += " " + LOG_FILE;
        batchApplicationUsage += " " + TRACE;
        batchApplicationUsage += " " + MAX_FILES_IN_ZIP;
        batchApplicationUsage += "\n\nwith\n\n";
        batchApplicationUsage += SYLAFEN_HOME + "sylafen directory\n";
        batchApplicationUsage += BATCH_TYPE_OPTION + "XmlFiles,ZipFile or Both\n";
        batchApplicationUsage += BATCH_MODE_OPTION + getExpectedBatchModes() + "\n";
        batchApplicationUsage += CONF_FILE_OPTION + "pathname of xml automatic configuration file\n";
        batchApplicationUsage += OUTPUT_DIR_OPTION + "output directory for generation\n";
        batchApplicationUsage += CONTINUE_WHEN_ERROR + CONTINUE_WHEN_ERROR_TRUE + " or " + CONTINUE_WHEN_ERROR_FALSE + "\n";
        batchApplicationUsage += "optional : " + LOG_FILE + "name of logfile (default Sylafen.log)\n";
        batchApplicationUsage += "optional : " + TRACE + TRACE_FALSE + "(default) or " + TRACE_SQL + "\n";
        batchApplicationUsage += "optional : " + MAX_FILES_IN_ZIP + MAX_FILES_IN_ZIP_DEFAULT + "(default)\n";
        batchApplicationUsage += "optional : " + ZIP_PREFIX + " (no prefix by default)\n";
        batchApplicationUsage += "optional : " + UPDATE_CENTER + " " + UPDATE_CENTER_ON + " or " + UPDATE_CENTER_OFF + " (default " + UPDATE_CENTER_ON + " for vocabulary update)\n";

        // Mode is static and outlives earlier instances, so it is reset here. The other static
        // fields keep any value left by a previous call to newInstance.
        setMode(MODE.NONE);

        // Test (min) Number of arguments
        if (args.length < 1) {
            Sylafen.logIdentifier(Level.SEVERE, mainApplicationUsage);
        }
        // Check arguments
        boolean badArgument = false;
        // Arguments are matched by prefix in any order. If the same option is repeated, the later
        // one wins.
        for (String arg : args) {
            if (arg.startsWith(CONTINUE_WHEN_ERROR)) {
                // replaceFirst takes a regular expression. None of these option prefixes holds a
                // character with special meaning outside a class, so it removes the literal
                // prefix. Any new prefix must keep that property.
                String bool = arg.replaceFirst(CONTINUE_WHEN_ERROR, "");
                // compareTo against a constant needs an exact, case-sensitive match, so "True" is
                // rejected.
                if (bool.compareTo(CONTINUE_WHEN_ERROR_TRUE) == 0) {
                    continueWhenError = true;
                    continueWhenErrorSet = true;
                } else if (bool.compareTo(CONTINUE_WHEN_ERROR_FALSE) == 0) {
                    continueWhenError = false;
                    continueWhenErrorSet = true;
                } else {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (" + CONTINUE_WHEN_ERROR_TRUE + " or " + CONTINUE_WHEN_ERROR_FALSE + " expected)");
                    // An invalid value clears the flag again. In generation mode that alone sends
                    // the mode back to NONE.
                    continueWhenErrorSet = false;
                    badArgument = true;
                }
            } else if (arg.startsWith(SYLAFEN_HOME)) {
                // The directory is checked in two steps: first that it is a readable directory,
                // then that it has the expected subdirectories.
                File file = new File(arg.replaceFirst(SYLAFEN_HOME, ""));
                if (!file.isDirectory()) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (not a directory, sylafen directory expected)");
                    file = null;
                    badArgument = true;
                } else if (!file.canRead()) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : Unreadable directory : " + arg);
                    file = null;
                    badArgument = true;
                }
                //Check sylafen directory
                boolean confOk = false;
                boolean listsOk = false;
                boolean mappingOk = false;
                boolean languagesOk = false;
                boolean dicoOk = false;
                boolean sqlOk = false;
                // When the path was rejected above, an empty array is walked. Every found flag
                // then stays false, and the missing subdirectory messages below are logged as
                // well.
                for (File f : file == null ? new File[0] : file.listFiles()) {
                    // conf, languages and sql must be readable. lists and mapping must be
                    // writable.
                    if (f.getName().compareTo("conf") == 0) {
                        if (f.isDirectory() && f.canRead()) {
                        } else {
                            Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (no readable conf directory");
                            file = null;
                            badArgument = true;
                        }
                        // The found flag is set even when the entry failed the check. This way the
                        // "not found" message below is not added on top of the access message.
                        confOk = true;
                    } else if (f.getName().compareTo("lists") == 0) {
                        if (f.isDirectory() && f.canWrite()) {
                        } else {
                            Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (no writable lists directory");
                            file = null;
                            badArgument = true;
                        }
                        listsOk = true;
                    } else if (f.getName().compareTo("mapping") == 0) {
                        if (f.isDirectory() && f.canWrite()) {
                        } else {
                            Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (no writable mapping directory");
                            file = null;
                            badArgument = true;
                        }
                        mappingOk = true;
                    } else if (f.getName().compareTo("languages") == 0) {
                        if (f.isDirectory() && f.canRead()) {
                        } else {
                            Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (no readable languages directory");
                            file = null;
                            badArgument = true;
                        }
                        languagesOk = true;
                        // Only English.xml is looked for inside languages. Other files there are
                        // ignored.
                        for (File f2 : Objects.requireNonNullElse(f.listFiles(), new File[0])) {
                            if (f2.getName().compareTo("English.xml") == 0) {
                                if (f2.isFile() && f2.canRead()) {
                                } else {
                                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (no readable languages/English.xml file");
                                    file = null;
                                    badArgument = true;
                                }
                                dicoOk = true;
                            }
                        }
                    } else if (f.getName().compareTo("sql") == 0) {
                        if (f.isDirectory() && f.canRead()) {
                        } else {
                            Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (no readable sql directory");
                            file = null;
                            badArgument = true;
                        }
                        sqlOk = true;
                    }
                }
                if (!confOk) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (conf directory not found)");
                    file = null;
                    badArgument = true;
                }
                if (!listsOk) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (lists directory not found)");
                    file = null;
                    badArgument = true;
                }
                if (!mappingOk) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (mapping directory not found)");
                    file = null;
                    badArgument = true;
                }
                if (!languagesOk) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (languages directory not found)");
                    file = null;
                    badArgument = true;
                }
                // The English.xml check is only made when languages exists, so a missing languages
                // directory does not also report a missing file.
                if (languagesOk && !dicoOk) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (languages/English.xml file not found)");
                    file = null;
                    badArgument = true;
                }
                if (!sqlOk) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " not a  sylafen directory (sql directory not found)");
                    file = null;
                    badArgument = true;
                }
                // Stores null when any check failed. Generation mode treats a null sylafen
                // directory as incomplete arguments.
                setSylafenDir(file);
            } else if (arg.startsWith(BATCH_TYPE_OPTION)) {
                String batchTypeValue = arg.replaceFirst(BATCH_TYPE_OPTION, "");
                // The accepted values are the toString forms of the GenerationTypeDialog
                // constants. Renaming those constants changes the accepted command line text.
                if (batchTypeValue.compareTo(GenerationTypeDialog.GENERATION_TYPES.XmlFiles.toString()) == 0) {
                    setGenerationType(GenerationTypeDialog.GENERATION_TYPES.XmlFiles);
                } else if (batchTypeValue.compareTo(GenerationTypeDialog.GENERATION_TYPES.ZipFile.toString()) == 0) {
                    setGenerationType(GenerationTypeDialog.GENERATION_TYPES.ZipFile);
                } else if (batchTypeValue.compareTo(GenerationTypeDialog.GENERATION_TYPES.Both.toString()) == 0) {
                    setGenerationType(GenerationTypeDialog.GENERATION_TYPES.Both);
                } else {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (XmlFiles,ZipFile or Both expected)");
                    badArgument = true;
                }
            } else if (arg.startsWith(BATCH_MODE_OPTION)) {
                String batchModeValue = arg.replaceFirst(BATCH_MODE_OPTION, "");
                // Values are compared with the enum names, so the spelling and case on the command
                // line must match the constants exactly.
                if (batchModeValue.compareTo(MODE.CDI19139.toString()) == 0) {
                    setMode(MODE.CDI19139);
                } else if (batchModeValue.compareTo(MODE.EDMED.toString()) == 0) {
                    setMode(MODE.EDMED);
                } else if (batchModeValue.compareTo(MODE.CSR19139.toString()) == 0) {
                    setMode(MODE.CSR19139);
                } else if (batchModeValue.compareTo(MODE.EDMERP.toString()) == 0) {
                    setMode(MODE.EDMERP);
                } else if (batchModeValue.compareTo(MODE.EDIOSOP.toString()) == 0) {
                    setMode(MODE.EDIOSOP);
                } else if (batchModeValue.compareTo(MODE.EDIOSDS.toString()) == 0) {
                    setMode(MODE.EDIOSDS);
                } else if (batchModeValue.compareTo(MODE.EDIOSPL.toString()) == 0) {
                    setMode(MODE.EDIOSPL);
                } else if (batchModeValue.compareTo(MODE.PCR.toString()) == 0) {
                    setMode(MODE.PCR);
                } else if (batchModeValue.compareTo(MODE.SENSORMLSEISMIC.toString()) == 0) {
                    setMode(MODE.SENSORMLSEISMIC);
                } else if (batchModeValue.compareTo(MODE.OEMSEISMIC.toString()) == 0) {
                    setMode(MODE.OEMSEISMIC);
                } else {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (" + getExpectedBatchModes() + "expected)");
                    badArgument = true;
                }
            } else if (arg.startsWith(CONF_FILE_OPTION)) {
                // valeur de l'option : <pathname of xml file>
                File file = new File(arg.replaceFirst(CONF_FILE_OPTION, ""));
                if (!file.isFile()) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (not a file)");
                    file = null;
                    badArgument = true;
                } else if (!file.canRead()) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (not a readable file)");
                    file = null;
                    badArgument = true;
                }
                setConfFile(file);
            } else if (arg.startsWith(OUTPUT_DIR_OPTION)) {
                File file = new File(arg.replaceFirst(OUTPUT_DIR_OPTION, ""));
                // Must be an existing, writable directory, since the generated files or the zip
                // are written there.
                if (!file.isDirectory()) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (not a directory)");
                    file = null;
                    badArgument = true;
                } else if (!file.canWrite()) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (not a writable directory)");
                    file = null;
                    badArgument = true;
                }
                setOutputDir(file);
            } else if (arg.startsWith(LOG_FILE)) {
                // Only the presence of log-file= is recorded here. The file name itself is read
                // separately by getLoggerName.
                setLogFileSet(true);
            } else if (arg.startsWith(TRACE)) {
                String traceValue = arg.replaceFirst(TRACE, "");
                if (traceValue.compareTo(TRACE_SQL) == 0) {
                    setTraceSQL(true);
                    setTraceSet(true);
                } else if (traceValue.compareTo(TRACE_FALSE) == 0) {
                    setTraceSQL(false);
                    setTraceSet(true);
                } else {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " (" + TRACE_FALSE + "(default) or " + TRACE_SQL + " expected)");
                    setTraceSet(false);
                    badArgument = true;
                }
            } else if (arg.startsWith(ZIP_PREFIX)) {
                // An empty value after zip-prefix= is ignored silently. The prefix stays as it
                // was, "" by default, and the argument is not counted as an optional one.
                String zipPrefixValue = arg.replaceFirst(ZIP_PREFIX, "");
                if (zipPrefixValue != null && zipPrefixValue.length() > 0) {
                    zipPrefix = zipPrefixValue;
                    setZipPrefixSet(true);
                }
            } else if (arg.startsWith(MAX_FILES_IN_ZIP)) {
                // Starts at the default, so a value that cannot be parsed leaves 1000 in max.
                int max = MAX_FILES_IN_ZIP_DEFAULT;
                try {
                    max = Integer.parseInt(arg.replaceFirst(MAX_FILES_IN_ZIP, ""));
                } catch (NumberFormatException ex) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " " + ex.getMessage());
                    setMaxFilesInZipSet(false);
                    badArgument = true;
                }
                // Zero and negative counts are rejected, for example max-files-in-zip=0 or
                // max-files-in-zip=-5.
                if (max <= 0) {
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " must be greater than zero");
                    setMaxFilesInZipSet(false);
                    badArgument = true;
                }
                setMaxFilesInZipSet(true);
                setMaxFilesInZip(max);
            } else if (arg.startsWith(UPDATE_CENTER)) {
                String value = arg.replaceFirst(UPDATE_CENTER, "");
                if (value.compareTo(UPDATE_CENTER_ON) == 0) {
                    UpdateCenter = true;
                } else if (value.compareTo(UPDATE_CENTER_OFF) == 0) {
                    UpdateCenter = false;
                } else if (value.compareTo(UPDATE_CENTER_ONCE) == 0) {
                    UpdateCenter = true;
                    UpdateCenterOnce = true;
                } else {
                    // An invalid value switches the update center off as well as marking the
                    // argument bad.
                    UpdateCenter = false;
                    Sylafen.logIdentifier(Level.SEVERE, "Bad argument : " + arg + " " + UPDATE_CENTER_ON + " or " + UPDATE_CENTER_OFF + " or " + UPDATE_CENTER_ONCE + " expected");
                    badArgument = true;
                }
            } else if (args.length <= 5) {
                Sylafen.logIdentifier(Level.SEVERE, "Unexpected argument : " + arg + "\n" + mainApplicationUsage + "\n" + batchVocabularyUsage);
                badArgument = true;
            } else {
                Sylafen.logIdentifier(Level.SEVERE, "Unexpected argument : " + arg + "\n" + batchApplicationUsage + "\n" + batchVocabularyUsage);
                badArgument = true;
            }
        }
        // In main application mode, each argument besides sylafen-home= must be one of the four
        // optional ones. So the count of optional flags set must equal args.length - 1. Example:
        // three arguments need exactly two of trace, log-file, max-files-in-zip and zip-prefix.
        if (args.length <= 5) {
            // Every mode below needs the sylafen directory; a bad one is already reported.
            if (args.length > 0 && getSylafenDir() == null) {
                if (!badArgument) {
                    Sylafen.logIdentifier(Level.SEVERE, mainApplicationUsage);
                }
                setMode(MODE.NONE);
            } else if (args.length == 1) {
                // only possible arguments combination
                setMode(MODE.MAIN_APPLICATION);
            } else if (args.length == 2) {
                // Two arguments with UpdateCenter=once select the vocabulary update instead of the
                // main application.
                if (!badArgument && Usage.isUpdateCenterOnce()) {
                    setMode(MODE.VOCABULARY);
                } else if (!badArgument && !isTraceSet() && !isLogFileSet() && !isMaxFilesInZipSet() && !isZipPrefixSet()) {
                    Sylafen.logIdentifier(Level.SEVERE, mainApplicationUsage);
                    setMode(MODE.NONE);
                } else {
                    setMode(MODE.MAIN_APPLICATION);
                }
            } else if (args.length == 3) {
                // Three arguments can be sylafen-home=, UpdateCenter=once and log-file=, which
                // selects the vocabulary update.
                if (!badArgument &&isUpdateCenterOnce() && isLogFileSet()) {
                    setMode(MODE.VOCABULARY);
                } else {
                    int other = 0;
                    if (isTraceSet()) {
                        ++other;
                    }
                    if (isLogFileSet()) {
                        ++other;
                    }
                    if (isMaxFilesInZipSet()) {
                        ++other;
                    }
                    if (isZipPrefixSet()) {
                        ++other;
                    }
                    // When badArgument is true, MAIN_APPLICATION may be set here, but the final
                    // check below replaces it with NONE.
                    if (!badArgument && other != 2) {
                        Sylafen.logIdentifier(Level.SEVERE, mainApplicationUsage);
                        setMode(MODE.NONE);
                    } else {
                        setMode(MODE.MAIN_APPLICATION);
                    }
                }
            } else if (args.length == 4) {

                int other = 0;
                if (isTraceSet()) {
                    ++other;
                }
                if (isLogFileSet()) {
                    ++other;
                }
                if (isMaxFilesInZipSet()) {
                    ++other;
                }
                if (isZipPrefixSet()) {
                    ++other;
                }
                // Four arguments: sylafen-home= plus three optional ones.
                if (!badArgument && other != 3) {
                    Sylafen.logIdentifier(Level.SEVERE, mainApplicationUsage);
                    setMode(MODE.NONE);
                } else {
                    setMode(MODE.MAIN_APPLICATION);
                }
            } else if (args.length == 5) {
                int other = 0;
                if (isTraceSet()) {
                    ++other;
                }
                if (isLogFileSet()) {
                    ++other;
                }
                if (isMaxFilesInZipSet()) {
                    ++other;
                }
                if (isZipPrefixSet()) {
                    ++other;
                }
                // Five arguments: sylafen-home= plus all four optional ones.
                if (!badArgument && other != 4) {
                    Sylafen.logIdentifier(Level.SEVERE, mainApplicationUsage);
                    setMode(MODE.NONE);
                } else {
                    setMode(MODE.MAIN_APPLICATION);
                }
            }
        } else {
            // generation mode here
            if (getSylafenDir() == null || getGenerationType() == GenerationTypeDialog.GENERATION_TYPES.NONE || getConfFile() == null || getOutputDir() == null || !isContinueWhenErrorSet()) {
                // The full usage is logged only when no specific error was already reported.
                if (!badArgument) {
                    Sylafen.logIdentifier(Level.SEVERE, batchApplicationUsage);
                }
                setMode(MODE.NONE);
            }
        }
        // Checks end
        // set mode to none if bad Arguments :
        if (badArgument) {
            setMode(MODE.NONE);
        }
    }

    /**
     *
     * @return true if no possible operation has been found.
     */
    public static boolean bad() {
        // True only for NONE, because every other mode counts as either main application or batch.
        return (!mainApplication() && !batch());
    }

    /**
     *
     * @return true if main application mode
     */
    public static boolean mainApplication() {
        return (getMode() == MODE.MAIN_APPLICATION);
    }

    /**
     *
     * @return true if batch generation mode
     */
    public static boolean batch() {
        // Covers every mode except NONE and MAIN_APPLICATION, so VOCABULARY counts as batch too.
        return (getMode() != MODE.NONE && getMode() != MODE.MAIN_APPLICATION);
    }

    /**
     *
     * @return true if vocabulary update batch mode
     */
    public static boolean vocabulary() {
        return (getMode() == MODE.VOCABULARY);
    }

    /**
     *
     * @param args arguments from command line
     * @return log File Name, Sylafen.log if not overidden by argument.
     */
    static String getLoggerName(String[] args) {
        // Reads the arguments again without needing an instance. The first log-file= with a
        // non-empty name wins. An empty name falls through to the next log-file= or to the
        // default.
        for (String arg : args) {
            if (arg.startsWith(LOG_FILE)) {
                String result = arg.replaceFirst(LOG_FILE, "");
                if (result != null && result.length() > 0) {
                    return result;
                }
            }
        }
        return "Sylafen.log";
    }

    /**
     * Builds the Usage instance from the command line arguments.
     *
     * @param args command line arguments
     * @return true if batch generation mode
     */
    public static boolean newInstance(String[] args) {
        // Parsing happens inside the constructor and stores its results in static fields. The
        // return value says whether a batch mode, including VOCABULARY, was selected.
        Usage.instance = new Usage(args);
        return (batch());
    }
    /**
     * Defaults to on, so the update center is used unless UpdateCenter=off or an invalid value is
     * given.
     */
    private static boolean UpdateCenter = true;
    private static boolean UpdateCenterOnce = false;

    /**
     * set sylafen directory value.
     *
     * @param argSylafenDir file for sylafen directory
     */
    public void setSylafenDir(File argSylafenDir) {
        Usage.sylafenDir = argSylafenDir;
    }

    /**
     * Tests arg : trace=...
     *
     * @return the traceSet
     */
    public boolean isTraceSet() {
        return traceSet;
    }

    /**
     * Inits arg : trace=...
     *
     * @param traceSet the traceSet to set
     */
    public void setTraceSet(boolean traceSet) {
        this.traceSet = traceSet;
    }

    /**
     * Test log-file=.. argument in command line.
     *
     * @return the logFileSet
     */
    public boolean isLogFileSet() {
        return logFileSet;
    }

    /**
     * Set or Unset log-file=.. argument in command line.
     *
     * @param logFileSet the logFileSet to set
     */
    public void setLogFileSet(boolean logFileSet) {
        this.logFileSet = logFileSet;
    }

    /**
     * Tests max-files-in-zip=... arg of command line.
     *
     * @return the maxFilesInZipSet
     */
    public boolean isMaxFilesInZipSet() {
        return maxFilesInZipSet;
    }

    /**
     * Inits max-files-in-zip=... arg of command line.
     *
     * @param maxFilesInZipSet the maxFilesInZipSet to set
     */
    public void setMaxFilesInZipSet(boolean maxFilesInZipSet) {
        this.maxFilesInZipSet = maxFilesInZipSet;
    }

    /**
     * Teste argument zip-prefix=...
     *
     * @return the zipPrefixSet
     */
    public boolean isZipPrefixSet() {
        return zipPrefixSet;
    }

    /**
     * Inits argument zip-prefix=...
     *
     * @param zipPrefixSet the zipPrefixSet to set
     */
    public void setZipPrefixSet(boolean zipPrefixSet) {
        this.zipPrefixSet = zipPrefixSet;
    }

    /**
     * @return the UpdateCenter
     */
    public static boolean isUpdateCenter() {
        return UpdateCenter;
    }

    /**
     * @param UpdateCenterValue the UpdateCenter to set
     */
    public static void setUpdateCenter(boolean UpdateCenterValue) {
        UpdateCenter = UpdateCenterValue;
    }

}
