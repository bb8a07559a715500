/*
 * Runs the CollectionFactory singleton through one ordered life against the StandIn server: an
 * online load, a mapping, a sub-collection, both reloads, and then a second JVM that reads the
 * same folder offline. The tests share static state: the temp folder, the factory and the report
 * list filled by its observer. Each test therefore builds on what the earlier ones loaded or
 * wrote, which is why OrderAnnotation fixes the order. Tests that count events clear the report
 * list first, so earlier reports do not count.
 */
package integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import sdn.vocabulary.implementations.CollectionFactory;
import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionFactory;
import sdn.vocabulary.interfaces.ICollectionMapping;
import sdn.vocabulary.interfaces.IElement;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.ObservableReportBean.EVENT;
import sdn.vocabulary.interfaces.VocabularyException;
import standin.StandIn;

/**
 * CollectionFactory online against the NVS2 stand-in, then a new program reading its folder
 * offline.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CollectionFactoryTest {

    @TempDir
    static Path folder;

    /**
     * Taken once from getInstance after newInstance; later tests reuse the collections and
     * mappings that earlier tests loaded through it.
     */
    static ICollectionFactory factory;
    /**
     * Filled by the observer given to newInstance; tests clear it before the steps whose reports
     * they check.
     */
    static final List<ObservableReportBean> reports = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        // Started first, so that the proxy properties it sets already point at the server when the
        // factory makes its requests.
        StandInSupport.start();
        // The observer casts every report to ObservableReportBean before storing it.
        CollectionFactory.newInstance(folder.toFile(), (o, report) -> reports.add((ObservableReportBean) report));
        factory = CollectionFactory.getInstance();
    }

    @AfterAll
    static void stop() {
        StandIn.stop();
    }

    static List<String> elements(ICollection collection) {
        // Flattens each element to "key label", so a whole collection is compared as one ordered
        // list, e.g. "SDN:P01::TEMPPR01 Temperature of the water body".
        return collection.getElements().stream().map(e -> e.getCurrentKey() + " " + e.getLabel()).collect(Collectors.toList());
    }

    static List<String> keys(List<IElement> elements) {
        return elements.stream().map(IElement::getCurrentKey).collect(Collectors.toList());
    }

    @Test
    @Order(1)
    void onlineLoadGivesTheAcceptedElementsAndWritesTheLocalFiles() throws Exception {
        // C16 is loaded here too; test 4 expects C16 among the keys it reloads.
        factory.loadCollections(true, "P01", "C16");
        ICollection p01 = factory.getCollection(true, "P01");
        assertEquals(List.of("SDN:P01::PSALST01 Practical salinity of the water body by CTD",
                "SDN:P01::TEMPPR01 Temperature of the water body",
                "SDN:P01::PSALBT01 Practical salinity of the water body by bottle"), elements(p01));
        // The version is 12, which also appears in the versioned URI and in the local file name
        // "SDN.P01.12..xml" checked below, while the current keys keep an empty version between
        // the colons.
        assertEquals(12, p01.getDescription().getVersion());
        assertEquals("http://vocab.daltelor.ac.uk/collection/P01/12/", p01.getDescription().getVersionedURI());
        assertTrue(new File(folder.toFile(), "SDN.P01.12..xml").isFile());
        assertTrue(new File(folder.toFile(), "vocabularies.xml").isFile());
        // A download is reported as COLLECTION_DOWNLOAD, with the collection key as its message.
        assertTrue(reports.stream().anyMatch(r -> r.getEvent() == EVENT.COLLECTION_DOWNLOAD && "P01".equals(r.getMessage())));
    }

    @Test
    @Order(2)
    void mappingOfC19FromC16() throws Exception {
        ICollection c19 = factory.getCollection(true, "C19");
        // The mapping is chosen through the C16 description that C19 lists as mapped; true asks
        // for it online.
        ICollectionMapping mapping = factory.getMapping(true, c19, c19.getMappedDescriptionFromKey("C16"));
        // Keys such as "11" and "26" are C16 element keys, and the answers are C19 elements: "11"
        // has one same-as match and no narrow ones, while "26" has two narrow ones.
        assertEquals(List.of("SDN:C19::1_2"), keys(mapping.getSameAsElements("11")));
        assertEquals(List.of("SDN:C19::1_12", "SDN:C19::1_13"), keys(mapping.getNarrowElements("26")));
        assertEquals(List.of(), keys(mapping.getNarrowElements("11")));
        assertEquals("Baltic Sea", mapping.getSameAsElements("11").get(0).getLabel());
        // the stored target keys carry the version of C19 (4), not the one of C16 (5)
        File mappingFile = folder.toFile().listFiles((d, name) -> name.startsWith("mapping"))[0];
        assertTrue(Files.readString(mappingFile.toPath()).contains("SDN:C19:4:1_2"), mappingFile.getName());
    }

    @Test
    @Order(3)
    void subCollectionKeepsTheConceptsOfItsBroadMatch() throws Exception {
        // Restricts P01 to the concepts that match the given P02 URI: PSALST01 and PSALBT01
        // remain, TEMPPR01 is dropped, and the collection's order is kept.
        ICollection salinity = factory.getSubCollection("PSA", true, "P01", "http://vocab.daltelor.ac.uk/collection/P02/current/PSAL/");
        assertEquals(List.of("SDN:P01::PSALST01", "SDN:P01::PSALBT01"),
                salinity.getElements().stream().map(IElement::getCurrentKey).collect(Collectors.toList()));
        // an unknown collection fails online, then offline; the factory goes on reporting
        assertThrows(VocabularyException.class, () -> factory.loadSubCollection("XYZ", true, "XYZ", null));
        // Cleared so that the next assertion sees only the reports of loading C16 again after the
        // failed load.
        reports.clear();
        factory.loadCollections(true, "C16");
        assertFalse(reports.isEmpty());
    }

    @Test
    @Order(4)
    void reloadAndReloadDirectoryReloadWhatWasLoaded() throws Exception {
        reports.clear();
        // reloadDirectory runs first, so the first event is its RELOAD_DIRECTORY report, whose
        // message is null.
        factory.reloadDirectory();
        factory.reload();
        List<String> events = reports.stream().map(r -> r.getEvent() + " " + r.getMessage()).collect(Collectors.toList());
        assertEquals("RELOAD_DIRECTORY null", events.get(0));
        assertTrue(events.contains("RELOAD_DIRECTORY_DONE null"), events.toString());
        // The RELOAD_DONE message is a comma-separated list of keys; the C19 mapping from C16
        // appears in it as "C19.C16".
        String reloaded = reports.stream().filter(r -> r.getEvent() == EVENT.RELOAD_DONE).findFirst().get().getMessage();
        for (String key : new String[] {"P01", "C16", "C19", "C19.C16"}) {
            assertTrue(List.of(reloaded.split(",")).contains(key), reloaded);
        }
        assertEquals(3, factory.getCollection(true, "P01").getElements().size());
        assertFalse(factory.localDirectoryIsBroken());
    }

    @Test
    @Order(5)
    void aNewProgramReadsTheFolderOffline() throws Exception {
        // With the server stopped, the child process can only use the folder.
        StandIn.stop();
        // The child runs the same java binary and classpath, with the folder as its only argument;
        // stderr is merged so that any stack trace ends up in the assertion message.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), OfflineReader.class.getName(), folder.toString())
                .redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child never waits on a full pipe.
        String out = new String(process.getInputStream().readAllBytes(), "UTF-8");
        assertEquals(0, process.waitFor(), out);
        assertEquals("SDN:P01::PSALST01 Practical salinity of the water body by CTD\n"
                + "SDN:P01::TEMPPR01 Temperature of the water body\n"
                + "SDN:P01::PSALBT01 Practical salinity of the water body by bottle\n"
                + "11 same as [SDN:C19::1_2]\n"
                + "26 narrow [SDN:C19::1_12, SDN:C19::1_13]\n", out);
    }

    @Test
    @Order(6)
    void aCollectionWithoutAcceptedConceptsLoadsEmpty(@TempDir Path data) throws Exception {
        // Works on a per-test copy of the data, so the edit below leaves the shared data folder
        // unchanged.
        UpdateCenterSupport.copy(StandInSupport.DATA.toPath(), data);
        String nvs2 = Files.readString(data.resolve("nvs2.xml"));
        // String.replace edits every occurrence, so each C17 concept gets an isReplacedBy element
        // and none of them stays accepted.
        Files.writeString(data.resolve("nvs2.xml"), nvs2.replace("<identifier>SDN:C17::",
                "<isReplacedBy uri=\"http://vocab.daltelor.ac.uk/collection/C17/current/OLD/\"/><identifier>SDN:C17::"));
        // Test 5 stopped the server; it is started again on a new port with the edited data, and
        // the proxy properties are reset to that port.
        StandInSupport.start(data.toFile());
        factory.loadCollections(true, "C17");
        assertEquals(List.of(), elements(factory.getCollection(true, "C17")));
    }

    /**
     * A program with its own factory over the folder, offline.
     */
    public static class OfflineReader {
        /**
         * This is a separate JVM, so the factory here has only the folder, with no observer, and
         * every read below passes false.
         */
        public static void main(String[] args) throws Exception {
            CollectionFactory.newInstance(new File(args[0]));
            ICollectionFactory offline = CollectionFactory.getInstance();
            for (String element : elements(offline.getCollection(false, "P01"))) {
                System.out.println(element);
            }
            ICollection c19 = offline.getCollection(false, "C19");
            // This is the same mapping lookup as in test 2, now served from the mapping file that
            // test 2 wrote.
            ICollectionMapping mapping = offline.getMapping(false, c19, c19.getMappedDescriptionFromKey("C16"));
            System.out.println("11 same as " + keys(mapping.getSameAsElements("11")));
            System.out.println("26 narrow " + keys(mapping.getNarrowElements("26")));
        }
    }
}
