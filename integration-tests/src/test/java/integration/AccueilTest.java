/*
 * Builds Accueil panels for given versions while the service behind StandInSupport runs. It finds
 * the first JScrollPane among each panel's direct children and reads the JTextArea inside it.
 * Version 4.1 shows green with a text saying it is the last version, and 4.0.2 shows red with a
 * text naming 4.1 as available. After StandIn.stop() the box of a new panel is hidden.
 */
package integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import standin.StandIn;
import sylafen.Accueil;

/**
 * The home panel's version box against the version service stand-in.
 */
class AccueilTest {

    /**
     * Only direct children are searched and the first JScrollPane is returned; a panel with none
     * fails the test with an AssertionError.
     */
    static JScrollPane versionBox(Container accueil) {
        for (Component component : accueil.getComponents()) {
            if (component instanceof JScrollPane) {
                return (JScrollPane) component;
            }
        }
        throw new AssertionError("no version box");
    }

    static JTextArea text(JScrollPane box) {
        // This assumes the view of the scroll pane is a JTextArea; any other view throws
        // ClassCastException.
        return (JTextArea) box.getViewport().getView();
    }

    @Test
    void versionBoxShowsTheStateOfTheVersion() throws Exception {
        StandInSupport.start();
        JScrollPane last = versionBox(new Accueil("4.1"));
        assertTrue(last.isVisible());
        assertEquals(new Color(170, 255, 170), text(last).getBackground());
        assertEquals("SYLAFEN 4.1 is the last version", text(last).getText());

        JScrollPane old = versionBox(new Accueil("4.0.2"));
        assertTrue(old.isVisible());
        assertEquals(new Color(255, 170, 170), text(old).getBackground());
        assertEquals("SYLAFEN 4.0.2 is an old version, version 4.1 is available", text(old).getText());

        // With the service stopped, a new panel hides its version box even for the same version
        // 4.1.
        StandIn.stop();
        assertFalse(versionBox(new Accueil("4.1")).isVisible());
    }
}
