/*
 * Loads L05 and P02 online, then stops the server and calls reload. The reload must report
 * SWITCH_OFFLINE and COLLECTION_LOCAL_READ and still give the L05 labels. Loading L06 offline then
 * fails, because no local file for it exists. Cutting the P02 file to half its length makes
 * localDirectoryIsBroken true.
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sdn.vocabulary.implementations.CollectionFactory;
import sdn.vocabulary.interfaces.ICollectionFactory;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.ObservableReportBean.EVENT;
import sdn.vocabulary.interfaces.VocabularyException;
import standin.StandIn;

/**
 * CollectionFactory when the vocabulary server stops answering, and its broken-folder check.
 */
class OfflineFallbackTest {

    @TempDir
    Path folder;

    @Test
    void unreachableServerFallsBackToTheLocalFiles() throws Exception {
        StandInSupport.start();
        List<EVENT> events = new ArrayList<>();
        CollectionFactory.newInstance(folder.toFile(), (o, report) -> events.add(((ObservableReportBean) report).getEvent()));
        ICollectionFactory factory = CollectionFactory.getInstance();
        factory.loadCollections(true, "L05", "P02");
        assertFalse(factory.localDirectoryIsBroken());
        // From here on the proxy properties point at a port on which nothing answers.
        StandIn.stop();

        events.clear();
        factory.reload();
        assertTrue(events.contains(EVENT.SWITCH_OFFLINE), events.toString());
        assertTrue(events.contains(EVENT.COLLECTION_LOCAL_READ), events.toString());
        // Element "130" of L05 comes from the local file read during the reload.
        assertEquals("CTD", factory.getCollection(true, "L05").getElementFromKey("130").getLabel());

        // no local file for L06
        assertThrows(VocabularyException.class, () -> factory.loadCollections(false, "L06"));

        // The file name carries the version 7 of P02 that was downloaded.
        File p02 = new File(folder.toFile(), "SDN.P02.7..xml");
        String xml = Files.readString(p02.toPath());
        // Keeps half of the characters, which leaves the XML unfinished.
        Files.writeString(p02.toPath(), xml.substring(0, xml.length() / 2));
        assertTrue(factory.localDirectoryIsBroken());
    }
}
