package sylafen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.JTextArea;

/**
 * Finds the Swing components a test looks at.
 */
public final class Components {

    private Components() {
    }

    /**
     * @return the first component of that type inside container that passes test, or null
     */
    public static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        // Depth first: a component is tested before the components inside it, in getComponents
        // order.
        for (Component component : container.getComponents()) {
            // isInstance comes before the cast, so test only ever sees components of the type
            // asked for.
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

    /**
     * @return the error dialog shown now, or null
     */
    public static CatchError shownCatchError() {
        // Window.getWindows also lists hidden windows, so only a visible CatchError counts as
        // shown.
        return (CatchError) Arrays.stream(Window.getWindows()).filter(w -> w instanceof CatchError && w.isVisible()).findFirst().orElse(null);
    }

    /**
     * @return the error dialog once shown, or null after 30 s
     */
    public static CatchError awaitCatchError() throws InterruptedException {
        // 300 tries of 100 ms each give 30 s at most.
        for (int i = 0; i < 300 && shownCatchError() == null; i++) {
            Thread.sleep(100);
        }
        return shownCatchError();
    }

    /**
     * @return the text of the error dialog, which it then closes as Ok does
     */
    public static String closeCatchError(CatchError dialog) {
        String message = find(dialog, JTextArea.class, t -> true).getText();
        // Hiding the dialog lets a thread blocked in catchError continue.
        dialog.setVisible(false);
        return message;
    }
}
