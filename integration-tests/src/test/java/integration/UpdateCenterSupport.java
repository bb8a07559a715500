/*
 * Sets up what UpdateCenter runs in: a copied home folder, Usage started on it, and the
 * CollectionFactory singleton placed on its lists/nvs2 with the frame as observer. Each call to
 * updateCenter gives a new run, but all runs share this frame and this report list. progress and
 * status therefore read the frame's components as the last run left them.
 */
package integration;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import sdn.vocabulary.implementations.CollectionFactory;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sylafen.Usage;
import sylafen.xml.vocabulary.UpdateCenter;
import sylafen.xml.vocabulary.UpdateCenterFrame;

/**
 * Joins UpdateCenter as the start does: a copy of 001_de/sylafen-home given to Usage, the
 * collection factory over its lists/nvs2 with the update center frame as observer.
 */
final class UpdateCenterSupport {

    /**
     * The root of the copied home; the tests look for the lists written under it.
     */
    final Path home;
    final UpdateCenterFrame frame = new UpdateCenterFrame();
    final List<String> reports = new ArrayList<>();

    UpdateCenterSupport(Path folder) throws Exception {
        home = copy(Path.of("../001_de/sylafen-home"), folder.resolve("home"));
        Usage.newInstance(new String[] {"sylafen-home=" + home});
        CollectionFactory.newInstance(home.resolve("lists/nvs2").toFile(), frame);
    }

    /**
     * Files.walk gives paths in pre-order, so each directory (copied as an empty directory) exists
     * before its files. The first path is from itself, which creates to; only the parent of to is
     * made beforehand. REPLACE_EXISTING lets a copy go over files that already exist.
     */
    static Path copy(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Files.copy(path, to.resolve(from.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return to;
    }

    /**
     * A copy of the stand-in data without the named NVS collections and catalogue files.
     */
    static File dataWithout(Path folder, List<String> collections, String... files) throws IOException {
        Path data = copy(StandInSupport.DATA.toPath(), folder.resolve("data"));
        String nvs2 = Files.readString(data.resolve("nvs2.xml"));
        for (String key : collections) {
            // (?s) lets .*? cross lines, and the lazy match ends at the first </collection> after
            // the URI, so each match removes one collection block. The key is placed in the
            // pattern as it is.
            nvs2 = nvs2.replaceAll("(?s)<collection>\\s*<uri>[^<]*/collection/" + key + "/current/</uri>.*?</collection>", "");
        }
        Files.writeString(data.resolve("nvs2.xml"), nvs2);
        for (String file : files) {
            // The names are relative to data/files; Files.delete throws when a file is not there.
            Files.delete(data.resolve("files").resolve(file));
        }
        return data.toFile();
    }

    /**
     * An update center reporting to the frame and to reports ("EVENT message").
     */
    UpdateCenter updateCenter() throws Exception {
        UpdateCenter updateCenter = new UpdateCenter(frame);
        // Each report is stored as "EVENT message", e.g. "COLLECTION_DOWNLOAD_FAILED CSR".
        updateCenter.addObserver((o, report) -> reports.add(((ObservableReportBean) report).getEvent() + " " + ((ObservableReportBean) report).getMessage()));
        return updateCenter;
    }

    <T extends Component> T find(Class<T> type) {
        // Looks only at direct children of the content pane and returns the first one of the type;
        // with none, it throws AssertionError.
        for (Component component : frame.getContentPane().getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    int progress() {
        return find(JProgressBar.class).getValue();
    }

    String status() {
        return find(JLabel.class).getText();
    }
}
