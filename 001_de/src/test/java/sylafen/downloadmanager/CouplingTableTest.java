/*
 * Runs the coupling table editor, the modus 2 and modus 3 generators and the previews against an
 * in-memory H2 database whose tables are created once for the class. The editor and options are
 * singletons, so the static setup fills the connection fields and the coupling file path once, and
 * each test sets only the queries, append flag and mode it needs. Generators write
 * id;modus;format;file lines to coupling.txt and report in the coupling-table GeneratePanel;
 * failures show a CatchError dialog.
 */
package sylafen.downloadmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sylafen.CatchError;
import sylafen.Components;
import sylafen.GeneratePanel;
import sylafen.SylafenHome;
import sylafen.Usage;
import sylafen.language.Language;
import sylafen.xml.ISOException;

/**
 * The coupling table generators and previews, as the editor runs them, on an H2 database.
 */
class CouplingTableTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, so the editor's own
     * connections to this URL see the tables created here.
     */
    static final String URL = "jdbc:h2:mem:coupling;DB_CLOSE_DELAY=-1";
    static final String MAIN = "SELECT cdi_id FROM cdi ORDER BY cdi_id";
    static final String FILE3 = "SELECT name FROM file3 WHERE cdi_id = ?";
    static final String FILE2 = "SELECT name FROM file2 WHERE cdi_id = ? ORDER BY name";

    @TempDir
    static Path dir;
    static CouplingTableEditor editor;
    static Connection database;

    @BeforeAll
    static void editorAndDatabase() throws Exception {
        Usage.newInstance(new String[] {"sylafen-home=" + SylafenHome.make(dir.resolve("home"))});
        database = DriverManager.getConnection(URL, "sa", "");
        try (Statement statement = database.createStatement()) {
            // The data: cdi has A1 to A3; file3 has one file per id; file2 has two files for A1,
            // none for A2 and one for A3; many has the 20 ids M10 to M29. PAUSE maps to
            // Thread.sleep so that a query can be slowed down.
            statement.execute("CREATE TABLE cdi (cdi_id VARCHAR(10)); INSERT INTO cdi VALUES ('A1'), ('A2'), ('A3');"
                    + "CREATE TABLE file3 (cdi_id VARCHAR(10), name VARCHAR(20)); INSERT INTO file3 VALUES ('A1', 'a1.txt'), ('A2', 'a2.txt'), ('A3', 'a3.txt');"
                    + "CREATE TABLE file2 (cdi_id VARCHAR(10), name VARCHAR(20)); INSERT INTO file2 VALUES ('A1', 'a1_1.nc'), ('A1', 'a1_2.nc'), ('A3', 'a3.nc');"
                    + "CREATE TABLE many (cdi_id VARCHAR(10)); INSERT INTO many SELECT 'M' || X FROM SYSTEM_RANGE(10, 29);"
                    + "CREATE ALIAS PAUSE FOR 'java.lang.Thread.sleep'");
        }
        editor = CouplingTableEditor.getInstance();
        editor.url.setText(URL);
        editor.user.setText("sa");
        CouplingTableOptions.getInstance().couplingFile.setText(dir.resolve("coupling.txt").toString());
    }

    static String label(String key) throws Exception {
        return Language.getInstance().getLabel(key);
    }

    /**
     * Modus 2 is paired with CF and modus 3 with ODV, which supplies the format column of the
     * expected lines.
     */
    static void queries(String main, String modus2, String modus3) {
        editor.mainQuery.setText(main);
        editor.getModus2Panel().query.setText(modus2);
        editor.getModus2Panel().fileFormatPanel.setFormat("CF");
        editor.getModus3Panel().query.setText(modus3);
        editor.getModus3Panel().fileFormatPanel.setFormat("ODV");
    }

    /**
     * Follows the editor's order: set append and check the modus 3 panel, then choose the mode and
     * bind the editor's configuration before run.
     */
    static void run3(Modus3Generator.MODE mode, boolean append) throws Exception {
        CouplingTableOptions.getInstance().append.setSelected(append);
        editor.getModus3Panel().doCheck();
        Modus3Generator.getInstance().setMode(mode);
        Modus3Generator.getInstance().bindCouplingTableConfiguration(editor.getCouplingTableConfiguration());
        Modus3Generator.getInstance().run();
    }

    static List<String> couplingFile() throws Exception {
        return Files.readAllLines(dir.resolve("coupling.txt"));
    }

    /**
     * written lists each cdi id the generator has handled, one per line, while result gives the
     * outcome label.
     */
    static String written() {
        return Components.find(GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE), JTextArea.class, t -> true).getText();
    }

    static String result() {
        return Components.find(GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE), JLabel.class, t -> true).getText();
    }

    /**
     * Clicks a preview button and gives the preview text.
     */
    static JTextArea preview(String button) {
        Components.find(editor.getCouplingTableFilePanel(), JButton.class, b -> button.equals(b.getText())).doClick();
        return Components.find(editor.getCouplingTableFilePanel(), JTextArea.class, t -> true);
    }

    /**
     * Runs a generation that fails: it shows the error, which is closed; gives the error's text.
     */
    static String failing(Runnable generation) throws Exception {
        // The generation runs on its own thread because the error dialog blocks it; this thread
        // waits up to 30 s for the dialog, closes it, then gives the generation 10 s to end.
        Thread thread = new Thread(generation);
        thread.start();
        CatchError dialog = Components.awaitCatchError();
        assertTrue(dialog != null, "no error shown");
        String message = Components.closeCatchError(dialog);
        thread.join(10000);
        return message;
    }

    @Test
    void modus1And3WriteOneLinePerCdiIdReplacingOrAppending() throws Exception {
        queries(MAIN, FILE2, FILE3);
        // A leftover line that must disappear when append is off.
        Files.writeString(dir.resolve("coupling.txt"), "old line\n");
        run3(Modus3Generator.MODE.RUN3, false);
        assertEquals(List.of("A1;3;ODV;a1.txt", "A2;3;ODV;a2.txt", "A3;3;ODV;a3.txt"), couplingFile());
        assertEquals("A1\nA2\nA3\n", written());
        assertEquals("Generation successful", result());

        // With append on, the modus 1 lines follow the modus 3 lines instead of replacing them.
        run3(Modus3Generator.MODE.RUN1, true);
        assertEquals(List.of("A1;3;ODV;a1.txt", "A2;3;ODV;a2.txt", "A3;3;ODV;a3.txt", "A1;1;ODV;a1.txt", "A2;1;ODV;a2.txt", "A3;1;ODV;a3.txt"),
                couplingFile());
    }

    @Test
    void modus2WritesOneLinePerFile() throws Exception {
        queries(MAIN, FILE2, FILE3);
        CouplingTableOptions.getInstance().append.setSelected(false);
        editor.getModus2Panel().doCheck();
        Modus2Generator.getInstance().setMode(Modus2Generator.MODE.RUN2);
        Modus2Generator.getInstance().bindCouplingTableConfiguration(editor.getCouplingTableConfiguration());
        Modus2Generator.getInstance().run();
        // A1 yields two lines and A2 none, yet written still lists A2, so written tracks ids
        // handled rather than lines written.
        assertEquals(List.of("A1;2;CF;a1_1.nc", "A1;2;CF;a1_2.nc", "A3;2;CF;a3.nc"), couplingFile());
        assertEquals("A1\nA2\nA3\n", written());
    }

    @Test
    void previewsShowFifteenLinesAndErrorsInRed() throws Exception {
        // Each modus query echoes the id with a suffix, so each of the 20 ids gets exactly one
        // file.
        queries("SELECT cdi_id FROM many ORDER BY cdi_id", "SELECT CAST(? AS VARCHAR) || '.nc'", "SELECT CAST(? AS VARCHAR) || '.txt'");
        String[] lines = preview("Modus 3 preview").getText().split("\n");
        // The preview stops after 15 lines, M10 to M24, and adds "..." as a sixteenth line.
        assertEquals(16, lines.length);
        assertEquals("M10;1 or 3;ODV;M10.txt", lines[0]);
        assertEquals("M24;1 or 3;ODV;M24.txt", lines[14]);
        assertEquals("...", lines[15]);
        lines = preview("Modus 2 preview").getText().split("\n");
        assertEquals(16, lines.length);
        assertEquals("M10;2;CF;M10.nc", lines[0]);

        // The query reads a missing table; H2 folds unquoted names to upper case, so the error
        // names NOTHING, and the preview shows it in red.
        queries(MAIN, FILE2, "SELECT name FROM nothing WHERE cdi_id = ?");
        JTextArea messages = preview("Modus 3 preview");
        assertTrue(messages.getText().contains("NOTHING"), messages.getText());
        assertEquals(new Color(168, 8, 10), messages.getForeground());
    }

    @Test
    void aSecondModus3FileOrCancelStopsTheGeneration() throws Exception {
        // The modus 3 query now reads file2, where A1 has two files, so the generation stops with
        // the one-file-per-id message.
        queries(MAIN, FILE2, "SELECT name FROM file2 WHERE cdi_id = ?");
        assertEquals(label("msgOnlyOneFileExpectedPerCdiId4Modus1or3"), failing(() -> {
            try {
                run3(Modus3Generator.MODE.RUN3, false);
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
        }));
        assertEquals("Generation failed : " + label("msgOnlyOneFileExpectedPerCdiId4Modus1or3"), result());

        // Each modus 3 query sleeps 200 ms; PAUSE returns nothing, so IS NULL holds and the row is
        // kept. The 20 ids take about 4 s in all, which leaves time to cancel.
        queries("SELECT cdi_id FROM many", FILE2, "SELECT CAST(? AS VARCHAR) FROM DUAL WHERE PAUSE(200) IS NULL");
        JButton cancel = Components.find(GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE), JButton.class, b -> "Cancel".equals(b.getText()));
        assertEquals(label("msgGenerateCancel"), failing(() -> {
            Thread generation = new Thread(() -> {
                try {
                    run3(Modus3Generator.MODE.RUN3, false);
                } catch (Exception ex) {
                    throw new AssertionError(ex);
                }
            });
            generation.start();
            // Waits until the generation has handled its first id, so Cancel is pressed while the
            // run is under way.
            while (written().isEmpty()) {
                Thread.onSpinWait();
            }
            assertTrue(cancel.isEnabled());
            cancel.doClick();
        }));
        assertEquals("Generation failed : " + label("msgGenerateCancel"), result());
        // Cancelled before the end, so fewer than the 20 lines a full run would write.
        assertTrue(couplingFile().size() < 20);
    }

    @Test
    void fileFormatAndQueryAreChecked() throws Exception {
        FileFormatPanel fileFormatPanel = new FileFormatPanel();
        // A fresh panel has no format chosen, so check throws with the choose-format message.
        assertEquals(label("msgPleaseChooseFileFormat"), assertThrows(ISOException.class, fileFormatPanel::check).getMessage());
        fileFormatPanel.setFormat("CF");
        assertTrue(Components.find(fileFormatPanel, JRadioButton.class, JRadioButton::isSelected).getText().startsWith("NetCDF"));
        assertEquals("CF", fileFormatPanel.getFormat());

        // A query made only of spaces counts as missing.
        queries(MAIN, "  ", FILE3);
        assertEquals(label("msgPleaseGiveQuery"), assertThrows(ISOException.class, editor.getModus2Panel()::doCheck).getMessage());
    }
}
