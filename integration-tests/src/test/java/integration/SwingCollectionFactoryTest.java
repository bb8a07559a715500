/*
 * Makes two requests in a row through the Swing dialog, then polls the folder for up to 300 × 100
 * ms = 30 s until both collection files exist. While the dialog is up, the owner frame is hidden.
 * A WINDOW_CLOSING event on the dialog shows the frame again.
 */
package integration;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sdn.vocabulary.implementations.SwingCollectionFactory;
import standin.StandIn;

/**
 * SwingCollectionFactory's dialog over the NVS2 stand-in.
 */
class SwingCollectionFactoryTest {

    @TempDir
    Path folder;

    @Test
    void requestsInARowEachRunAndClosingTheDialogShowsTheFrameAgain() throws Exception {
        StandInSupport.start();
        JFrame frame = new JFrame();
        frame.setVisible(true);
        // The frame passed here is the one that the dialog hides and shows again.
        SwingCollectionFactory.newInstance(folder.toFile(), frame);
        SwingCollectionFactory dialog = (SwingCollectionFactory) SwingCollectionFactory.getInstance();
        // The files are polled for below instead of being checked right after these calls.
        dialog.loadCollections(true, "P01");
        dialog.loadCollections(true, "C16");
        File p01 = new File(folder.toFile(), "SDN.P01.12..xml");
        File c16 = new File(folder.toFile(), "SDN.C16.5..xml");
        for (int i = 0; i < 300 && !(p01.isFile() && c16.isFile()); i++) {
            Thread.sleep(100);
        }
        assertTrue(p01.isFile() && c16.isFile());
        // After both loads the frame is still hidden while the dialog is open.
        assertFalse(frame.isVisible());
        // the window's close button
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertTrue(frame.isVisible());
        // The server is stopped only after the checks; StandInSupport.start in the next test sets
        // the proxy anew.
        StandIn.stop();
    }
}
