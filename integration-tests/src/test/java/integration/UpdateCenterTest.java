/*
 * Runs the whole vocabulary update in two ways. In-process, through UpdateCenterSupport under a
 * 3-minute preemptive timeout, it checks the list and collection files, the reports, the progress
 * bar, the status and the content of the CSR list. As a child JVM started with UpdateCenter=once,
 * it checks the exit code and the written lists.
 */
package integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sylafen.Sylafen;
import sylafen.xml.vocabulary.ListMapping;

/**
 * The vocabulary update against the stand-in, from the main window and in batch.
 */
class UpdateCenterTest {

    /**
     * Each catalogue is expected as lists/SDN_<name>.xml and as a COLLECTION_NEEDED_GOTTEN report
     * with its name.
     */
    static final List<String> CATALOGUES = List.of("EDMERP", "EDMO", "EDP", "CSR", "EDMED");

    @TempDir
    Path folder;

    @Test
    void fullRunWritesEveryListAndEndsReady() throws Exception {
        StandInSupport.start();
        UpdateCenterSupport support = new UpdateCenterSupport(folder);
        // assertTimeoutPreemptively runs the update on another thread and aborts it after 3
        // minutes.
        assertTimeoutPreemptively(Duration.ofMinutes(3), support.updateCenter()::run);

        for (String catalogue : CATALOGUES) {
            assertTrue(Files.isRegularFile(support.home.resolve("lists/SDN_" + catalogue + ".xml")), catalogue);
            assertTrue(support.reports.contains("COLLECTION_NEEDED_GOTTEN " + catalogue), support.reports.toString());
        }
        // Counts collection files named like "SDN.P01.12..xml"; 37 are expected from the data.
        File[] collections = support.home.resolve("lists/nvs2").toFile().listFiles((d, name) -> name.matches("SDN\\.\\w+\\.\\d+\\.\\.xml"));
        assertEquals(37, collections.length);
        // Exactly one mapping file is expected, the one of C19 from C16, with both versions in its
        // name.
        assertEquals(1, support.home.resolve("lists/nvs2").toFile().list((d, name) -> name.matches("mapping\\.SDN\\.C19\\.\\d+\\.SDN\\.C16\\.\\d+\\.xml")).length);
        // The progress bar ends at one step per collection and one per catalogue: 37 + 5 = 42.
        assertEquals(37 + CATALOGUES.size(), support.progress());
        assertEquals("Ready", support.status());
        assertTrue(Sylafen.getInstance().isVisible());

        String csr = Files.readString(support.home.resolve("lists/SDN_CSR.xml"));
        assertTrue(csr.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<list title=\"Cruise Summary Reports\">"), csr);
        // Each keyword has an SDNIdent of the form SDN:CSR::<ref> and a country of EDMO code plus
        // name; the second check shows that & in a name is written as &amp;.
        assertTrue(csr.contains("<keyword country=\"486 Marine Institute of Daltelor\" SDNIdent=\"SDN:CSR::20010001\">[486_CD-2001-01] Cruise CD-2001-01"), csr);
        assertTrue(csr.contains("country=\"1051 Lantaria Coastal Laboratory &amp; Archive\" SDNIdent=\"SDN:CSR::20030004\""), csr);
        // The CSR mapping properties map "<edmo>_<cruise>" to the ref, e.g. 486_CD-2002-04 to
        // 20020003, with 4 entries in all.
        Properties mapping = ListMapping.getProperties("SDN", "CSR");
        assertEquals(4, mapping.size());
        assertEquals("20020003", mapping.getProperty("486_CD-2002-04"));
    }

    @Test
    void batchUpdateExitsZeroAfterWritingTheLists() throws Exception {
        int port = StandInSupport.start();
        Path home = UpdateCenterSupport.copy(Path.of("../001_de/sylafen-home"), folder.resolve("batch"));
        // The child JVM does not share this JVM's system properties, so the proxy is passed with
        // -D. Its working directory is the temp folder.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + port, "-cp", System.getProperty("java.class.path"),
                Sylafen.class.getName(), "sylafen-home=" + home, "UpdateCenter=once")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child never waits on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        for (String catalogue : CATALOGUES) {
            assertTrue(Files.isRegularFile(home.resolve("lists/SDN_" + catalogue + ".xml")), catalogue);
        }
        // The batch run also writes the EDMED mapping under mapping/.
        assertTrue(Files.isRegularFile(home.resolve("mapping/SDN_EDMED.xml")));
    }
}
