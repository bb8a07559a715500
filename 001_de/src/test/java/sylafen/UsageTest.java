/*
 * Calls Usage.newInstance with argument arrays and checks the mode it picks, the values it keeps
 * and the messages it logs. A handler on the sylafen logger collects message texts into a list,
 * and mode() clears that list before each parse, so a test sees only the messages of the last
 * call. Usage holds its settings in static state, so each test first resets the update center
 * flag, generation type, conf file and output folder.
 */
package sylafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sylafen.Usage.MODE;

/**
 * The command line as the start parses it.
 */
class UsageTest {

    @TempDir
    Path dir;

    private String home;
    private final List<String> log = new ArrayList<>();
    /**
     * Keeps only the message text of each record; flush and close have nothing to release.
     */
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @BeforeEach
    void home() throws IOException {
        home = "sylafen-home=" + SylafenHome.make(dir.resolve("home"));
        // The handler is added before each test and removed after it, so the logger never holds
        // two copies of it.
        Logger.getLogger("sylafen").addHandler(handler);
        // Usage keeps its values between calls
        Usage.setUpdateCenterOnce(false);
        Usage.setGenerationType(GenerationTypeDialog.GENERATION_TYPES.NONE);
        Usage.setConfFile(null);
        Usage.setOutputDir(null);
    }

    @AfterEach
    void removeHandler() {
        Logger.getLogger("sylafen").removeHandler(handler);
    }

    /**
     * Clears the log first, so assertions that read log.get(0) see the first message of this
     * parse.
     */
    private MODE mode(String... args) {
        log.clear();
        Usage.newInstance(args);
        return Usage.getMode();
    }

    @Test
    void mainApplicationWithUpToFourOptionalArguments() {
        assertEquals(MODE.MAIN_APPLICATION, mode(home));
        assertTrue(Usage.mainApplication());
        assertEquals(MODE.MAIN_APPLICATION, mode(home, "trace=sql"));
        assertTrue(Usage.isTraceSQL());
        assertEquals(MODE.MAIN_APPLICATION, mode(home, "trace=false", "log-file=x.log"));
        assertEquals(MODE.MAIN_APPLICATION, mode(home, "trace=false", "log-file=x.log", "max-files-in-zip=10"));
        // All four optional arguments together still give the main application; the checks below
        // read back the last two and the home folder, which resolves to dir/home.
        assertEquals(MODE.MAIN_APPLICATION, mode(home, "trace=false", "log-file=x.log", "max-files-in-zip=10", "zip-prefix=cdi"));
        assertEquals(10, Usage.getMaxFilesInZip());
        assertEquals("cdi", Usage.getZipPrefix());
        assertEquals(new File(dir.toFile(), "home"), Usage.getSylafenDir());
        // an empty zip prefix does not count as an optional argument
        assertEquals(MODE.NONE, mode(home, "zip-prefix="));
        assertTrue(log.get(0).contains("Usage :"), log.toString());
    }

    @Test
    void vocabularyUpdateOnce() {
        assertEquals(MODE.VOCABULARY, mode(home, "UpdateCenter=once"));
        assertTrue(Usage.batch() && Usage.vocabulary() && Usage.isUpdateCenter());
        assertEquals(MODE.VOCABULARY, mode(home, "UpdateCenter=once", "log-file=update.log"));
    }

    /**
     * Writes a minimal conf file and returns the six batch arguments at fixed indexes: home 0,
     * batch-type 1, batch-mode 2, conf-file 3, output-dir 4, continue-when-error 5. Tests
     * overwrite entries by these indexes.
     */
    private String[] generation(String mode, String continueWhenError) throws IOException {
        Path conf = Files.writeString(dir.resolve("conf.xml"), "<conf/>");
        return new String[] {home, "batch-type=XmlFiles", "batch-mode=" + mode, "conf-file=" + conf,
            "output-dir=" + dir, "continue-when-error=" + continueWhenError};
    }

    @Test
    void completeBatchGenerationSelectsItsMode() throws IOException {
        for (MODE expected : new MODE[] {MODE.CDI19139, MODE.EDMED, MODE.CSR19139, MODE.EDMERP, MODE.EDIOSOP,
            MODE.EDIOSDS, MODE.EDIOSPL, MODE.PCR, MODE.SENSORMLSEISMIC, MODE.OEMSEISMIC}) {
            // The batch-mode value is the enum constant's toString, so each of the ten modes is
            // selected by its own name.
            assertEquals(expected, mode(generation(expected.toString(), "true")));
            assertTrue(Usage.batch() && !Usage.vocabulary());
        }
        assertEquals(GenerationTypeDialog.GENERATION_TYPES.XmlFiles, Usage.getGenerationType());
        assertTrue(Usage.isContinueWhenError());
        // no conf-file (Usage keeps the last one)
        String[] args = generation("EDMED", "false");
        // Putting another optional argument in the conf-file slot keeps the argument count the
        // same but leaves no conf file, which Usage reports with its batch usage text.
        args[3] = "trace=sql";
        Usage.setConfFile(null);
        assertEquals(MODE.NONE, mode(args));
        assertTrue(log.get(0).contains("batch-type="), log.toString());
    }

    /**
     * Each bad case must give no mode, set the bad flag and log at least one message containing
     * the expected text.
     */
    private void assertBad(String message, String... args) {
        assertEquals(MODE.NONE, mode(args), String.join(" ", args));
        assertTrue(Usage.bad());
        assertTrue(log.stream().anyMatch(m -> m.contains(message)), message + " not in " + log);
    }

    @Test
    void eachBadArgumentGivesNoModeAndItsMessage() throws IOException {
        assertBad("(not a directory, sylafen directory expected)", "sylafen-home=" + dir.resolve("nothing"));
        for (String folder : new String[] {"conf", "languages", "lists", "mapping", "sql"}) {
            Path partial = SylafenHome.make(dir.resolve("without-" + folder));
            // Only the languages folder holds English.xml, so that file is removed first;
            // Files.delete refuses to delete a folder that is not empty.
            Files.deleteIfExists(partial.resolve(folder + "/English.xml"));
            Files.delete(partial.resolve(folder));
            assertBad("(" + folder + " directory not found)", "sylafen-home=" + partial);
        }
        Path noLanguage = SylafenHome.make(dir.resolve("without-english"));
        Files.delete(noLanguage.resolve("languages/English.xml"));
        assertBad("(languages/English.xml file not found)", "sylafen-home=" + noLanguage);
        Files.delete(noLanguage.resolve("languages"));
        // A plain file named languages takes the folder's place, so the name exists but cannot be
        // read as a directory.
        Files.writeString(noLanguage.resolve("languages"), "");
        assertBad("(no readable languages directory", "sylafen-home=" + noLanguage);
        // the bad home above leaves no sylafen directory: an optional argument alone is no start
        assertBad("Usage :", "trace=sql");

        assertBad("(true or false expected)", generation("EDMED", "yes"));
        String[] args = generation("EDMED", "true");
        args[1] = "batch-type=Pdf";
        assertBad("(XmlFiles,ZipFile or Both expected)", args);
        assertBad("Bad argument : batch-mode=XYZ", generation("XYZ", "true"));
        // Zero fails a range check, while a non-number fails the integer parse, whose message
        // begins with "For input string".
        assertBad("must be greater than zero", home, "max-files-in-zip=0");
        assertBad("For input string", home, "max-files-in-zip=many");
        assertBad("(false(default) or sql expected)", home, "trace=all");
        assertBad("on or off or once expected", home, "UpdateCenter=sometimes");
        assertBad("Unexpected argument : colour=blue", home, "colour=blue");
    }

    @Test
    void logFileName() {
        assertEquals("Sylafen.log", Usage.getLoggerName(new String[] {home}));
        // An empty log-file value falls back to the same default name as a missing one.
        assertEquals("Sylafen.log", Usage.getLoggerName(new String[] {home, "log-file="}));
        assertEquals("update.log", Usage.getLoggerName(new String[] {home, "log-file=update.log"}));
    }
}
