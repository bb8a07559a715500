package sylafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Predicate;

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

    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && test.test(type.cast(component))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean errorShown() {
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof CatchError && w.isVisible());
    }

    @Test
    void errorDialogInTheMainApplicationOnly() throws Exception {
        String home = "sylafen-home=" + SylafenHome.make(dir.resolve("home"));
        Usage.newInstance(new String[] {home, "UpdateCenter=once"});
        Sylafen.catchError(null, new ISOException("quiet"));
        assertFalse(errorShown());

        Usage.setUpdateCenterOnce(false);
        Usage.newInstance(new String[] {home});
        Thread caller = new Thread(() -> Sylafen.catchError(null, new ISOException("list unreadable")));
        caller.start();
        for (int i = 0; i < 100 && !errorShown(); i++) {
            Thread.sleep(50);
        }
        assertTrue(errorShown());
        CatchError dialog = (CatchError) Arrays.stream(Window.getWindows()).filter(w -> w instanceof CatchError && w.isVisible()).findFirst().get();
        assertEquals("list unreadable", find(dialog, JTextArea.class, t -> true).getText());
        JButton ok = find(dialog, JButton.class, b -> "Ok".equals(b.getText()));
        SwingUtilities.invokeAndWait(ok::doClick);
        caller.join(5000);
        assertFalse(caller.isAlive());
    }
}
