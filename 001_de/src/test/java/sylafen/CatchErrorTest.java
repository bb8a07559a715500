/*
 * Checks two cases of Sylafen.catchError. With Usage in vocabulary update mode it shows no dialog;
 * in the main application it shows a dialog holding the message and does not return to its caller
 * until Ok is clicked.
 */
package sylafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sylafen.xml.ISOException;

/**
 * Sylafen.catchError: an error dialog in the main application, only the log in batch modes.
 */
class CatchErrorTest {

    @TempDir
    Path dir;

    @Test
    void errorDialogInTheMainApplicationOnly() throws Exception {
        String home = "sylafen-home=" + SylafenHome.make(dir.resolve("home"));
        // UpdateCenter=once selects the vocabulary batch mode, where no dialog may appear.
        Usage.newInstance(new String[] {home, "UpdateCenter=once"});
        Sylafen.catchError(null, new ISOException("quiet"));
        assertNull(Components.shownCatchError());

        Usage.setUpdateCenterOnce(false);
        Usage.newInstance(new String[] {home});
        // catchError runs on its own thread because it blocks until the dialog closes; this keeps
        // the test thread free to find the dialog and click Ok.
        Thread caller = new Thread(() -> Sylafen.catchError(null, new ISOException("list unreadable")));
        caller.start();
        CatchError dialog = Components.awaitCatchError();
        assertEquals("list unreadable", Components.find(dialog, JTextArea.class, t -> true).getText());
        JButton ok = Components.find(dialog, JButton.class, b -> "Ok".equals(b.getText()));
        SwingUtilities.invokeAndWait(ok::doClick);
        caller.join(5000);
        assertFalse(caller.isAlive());
    }
}
