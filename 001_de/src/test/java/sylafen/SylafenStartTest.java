/*
 * Starts Sylafen as a separate JVM in a temporary working folder and checks that a bad home folder
 * and a batch generation without a generator both end with exit status 1 and log the reason.
 */
package sylafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start run as a program: what it logs and its exit status.
 */
class SylafenStartTest {

    @TempDir
    Path dir;

    private int sylafen(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), Sylafen.class.getName()));
        command.addAll(List.of(args));
        // The working folder is the temporary folder, so relative log names such as bad.log and
        // the default Sylafen.log land there; stderr is merged into stdout.
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        // Reads all of the output so the child process cannot stall on a full pipe before waitFor
        // returns.
        process.getInputStream().readAllBytes();
        return process.waitFor();
    }

    @Test
    void badCommandLineAndBatchGenerationEndWithStatusOne() throws Exception {
        assertEquals(1, sylafen("sylafen-home=" + dir.resolve("nothing"), "log-file=bad.log"));
        assertTrue(Files.readString(dir.resolve("bad.log")).contains("not a directory, sylafen directory expected"));

        Path home = SylafenHome.make(dir.resolve("home"));
        Path conf = Files.writeString(dir.resolve("conf.xml"), "<conf/>");
        // No log-file argument is given here, so the log goes to the default Sylafen.log.
        assertEquals(1, sylafen("sylafen-home=" + home, "batch-type=Both", "batch-mode=CDI19139", "conf-file=" + conf,
                "output-dir=" + dir, "continue-when-error=false"));
        assertTrue(Files.readString(dir.resolve("Sylafen.log")).contains("No generator for batch mode CDI19139"));
    }
}
