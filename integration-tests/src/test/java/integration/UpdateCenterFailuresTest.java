/*
 * Runs the update twice on trimmed copies of the data. The first run, without C17 and GS1, goes on
 * a thread of its own while this thread polls for the CatchError window naming C17. The test hides
 * that window and waits for the run to end Ready, with EDMED written and P08 not. The second run,
 * without GS1 and the CSR code list file, reuses the same home and frame. It must fail only CSR
 * and still write P08.
 */
package integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sylafen.CatchError;
import standin.StandIn;

/**
 * The vocabulary update when a catalogue or a collection is missing from the services.
 */
class UpdateCenterFailuresTest {

    @TempDir
    Path folder;

    /**
     * Scans every window of this JVM and returns the first visible CatchError, or null when none
     * is shown.
     */
    static CatchError shownCatchError() {
        for (Window window : Window.getWindows()) {
            if (window instanceof CatchError && window.isVisible()) {
                return (CatchError) window;
            }
        }
        return null;
    }

    @Test
    void missingC17IsAnErrorWhileAMissingCatalogueOrGs1LetsTheRunGoOn() throws Exception {
        // The data is copied under folder/a, so the second copy under folder/b starts from the
        // full data again.
        StandInSupport.start(UpdateCenterSupport.dataWithout(folder.resolve("a"), List.of("C17", "GS1")));
        UpdateCenterSupport support = new UpdateCenterSupport(folder);
        // Runs on its own thread, so that this thread can poll for the error window while the
        // update goes on.
        Thread run = new Thread(support.updateCenter());
        run.start();
        CatchError catchError = null;
        // Polls for up to 1200 × 100 ms = 2 minutes.
        for (int i = 0; i < 1200 && catchError == null; i++) {
            Thread.sleep(100);
            catchError = shownCatchError();
        }
        assertTrue(catchError != null, "no error shown");
        // The message text is the view of the first JScrollPane among the direct children of the
        // content pane.
        JScrollPane scrollPane = (JScrollPane) List.of(catchError.getContentPane().getComponents()).stream().filter(c -> c instanceof JScrollPane).findFirst().get();
        String message = ((JTextArea) scrollPane.getViewport().getView()).getText();
        assertTrue(message.contains("C17"), message);
        catchError.setVisible(false);
        // join returns after 180 s even if the run is still going; the status check below then
        // decides.
        run.join(180000);
        assertEquals("Ready", support.status());
        assertTrue(Files.exists(support.home.resolve("lists/SDN_EDMED.xml")));
        assertFalse(Files.exists(support.home.resolve("lists/nvs2/SDN.P08.3..xml")));

        StandIn.stop();
        // The server restarts on new data; the home, the frame and the factory of the first run
        // are kept.
        StandInSupport.start(UpdateCenterSupport.dataWithout(folder.resolve("b"), List.of("GS1"), "isoCodelists/sdnCodelists/csrCodeList.xml"));
        // Cleared so that only the second run's reports are checked.
        support.reports.clear();
        assertTimeoutPreemptively(Duration.ofMinutes(3), support.updateCenter()::run);
        assertTrue(support.reports.contains("COLLECTION_DOWNLOAD_FAILED CSR"), support.reports.toString());
        assertTrue(Files.exists(support.home.resolve("lists/nvs2/SDN.P08.3..xml")));
        // This is one step less than the 37 + 5 of a full run in UpdateCenterTest, with CSR
        // reported as failed.
        assertEquals(37 + 4, support.progress());
        assertEquals("Ready", support.status());
        // Any FAILED report other than the CSR one fails the test.
        assertFalse(support.reports.stream().anyMatch(r -> r.contains("FAILED") && !r.endsWith("CSR")), support.reports.toString());
    }
}
