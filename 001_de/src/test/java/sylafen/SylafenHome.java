package sylafen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A sylafen home folder for tests: the folders Usage checks and the shipped language file.
 */
public final class SylafenHome {

    private SylafenHome() {
    }

    public static Path make(Path home) throws IOException {
        // These are the folders whose absence UsageTest expects Usage to report.
        for (String folder : new String[] {"conf", "lists", "mapping", "sql", "languages"}) {
            Files.createDirectories(home.resolve(folder));
        }
        // The path is relative, so tests must run with the module folder as working directory.
        // Files.copy fails if the target exists, so each home path can be made only once.
        Files.copy(Path.of("sylafen-home/languages/English.xml"), home.resolve("languages/English.xml"));
        return home;
    }
}
