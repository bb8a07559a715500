package integration;

import java.io.File;
import java.io.IOException;

import standin.StandIn;

/**
 * Starts the stand-in in this JVM and points the JVM's proxy at it.
 */
final class StandInSupport {

    /**
     * Relative to the working directory, the integration-tests module folder.
     */
    static final File DATA = new File("../stubs/stand-in/data");

    private StandInSupport() {
    }

    static int start() throws IOException {
        return start(DATA);
    }

    static int start(File data) throws IOException {
        int port = StandIn.start(0, data);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        return port;
    }
}
