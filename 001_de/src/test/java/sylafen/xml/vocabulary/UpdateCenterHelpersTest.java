/*
 * Checks UpdateCenter's static helpers against local copies of the C16 and C19 collections, their
 * descriptions and the C19-to-C16 mapping file. The files are copied once into a temporary
 * directory shared by every test, and the collection factory is pointed at it before any test
 * runs. One test turns C16 keywords into C19 keywords, another turns a thesaurus name, and a third
 * fills an ISO citation for a collection. The keyword and thesaurus helpers change the given
 * objects in place.
 */
package sylafen.xml.vocabulary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sdn.vocabulary.implementations.CollectionFactory;
import sylafen.automatic.generator.XmlGenerator;
import sylafen.xml.XmlFragment;
import sylafen.xml.fragments.KeywordC16;
import sylafen.xml.fragments.ThesaName;
import sylafen.xml19139.fragments.GmdCI_Citation4gmdedition;

/**
 * UpdateCenter's public helpers, on the local C16 and C19 collections and their mapping.
 */
class UpdateCenterHelpersTest {

    @TempDir
    static Path nvs2;

    @BeforeAll
    static void localCollections() throws Exception {
        // The five files the collection factory reads: two collections, the mapping between them
        // and their two descriptions.
        for (String file : new String[] {"SDN.C16.5..xml", "SDN.C19.4..xml", "mapping.SDN.C19.4.SDN.C16.5.xml",
                "vocabularies.SDN.C16.5.xml", "vocabularies.SDN.C19.4.xml"}) {
            Files.copy(UpdateCenterHelpersTest.class.getResourceAsStream("/nvs2/" + file), nvs2.resolve(file));
        }
        // Must run after the copies, since the factory is given the directory that holds them.
        CollectionFactory.newInstance(nvs2.toFile());
    }

    /**
     * A keyword with only its SDNIdent set, which is all the conversion needs as input.
     */
    static KeywordC16 keyword(String sdnIdent) {
        KeywordC16 keyword = new KeywordC16();
        keyword.getSDNIdent4keyword().setValue(sdnIdent);
        return keyword;
    }

    @Test
    void c16KeywordsBecomeTheirSameAsThenNarrowC19Keywords() throws Exception {
        Vector<XmlFragment> keywords = new Vector<>(List.of(keyword("SDN:C16::26"), keyword("SDN:C16::99"), keyword("SDN:C16::11")));
        // Replaces the vector's content; three C16 keywords give three C19 keywords, in the order
        // asserted below.
        UpdateCenter.C16_to_C19(keywords);
        assertEquals(List.of("<keyword SDNIdent=\"SDN:C19::1_12\">Western Mediterranean Sea</keyword>",
                "<keyword SDNIdent=\"SDN:C19::1_13\">Eastern Mediterranean Sea</keyword>",
                "<keyword SDNIdent=\"SDN:C19::1_2\">Baltic Sea</keyword>"),
                keywords.stream().map(k -> k.getXml().toString()).collect(Collectors.toList()));
    }

    @Test
    void onlyAC16ThesaurusNameBecomesC19() throws Exception {
        ThesaName c16 = ListUpdater.getThesaName("SDN", "C16");
        // True means the name was a C16 one and has been rewritten in place to C19.
        assertTrue(UpdateCenter.C16_to_C19(c16));
        assertEquals("<thesaName><resTitle>SDN_C19</resTitle><resAltTitle>C19</resAltTitle></thesaName>", c16.getXml().toString());

        ThesaName p02 = ListUpdater.getThesaName("SDN", "P02");
        // Any other collection returns false and leaves the name as it was.
        assertFalse(UpdateCenter.C16_to_C19(p02));
        assertEquals("<thesaName><resTitle>SDN_P02</resTitle><resAltTitle>P02</resAltTitle></thesaName>", p02.getXml().toString());
    }

    @Test
    void citationOfACollection() throws Exception {
        GmdCI_Citation4gmdedition citation = new GmdCI_Citation4gmdedition();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting in GMT keeps the asserted date string independent of the machine's time zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        UpdateCenter.initGmdCI_Citation4gmdedition(citation, "C19", format);
        String xml = citation.getXml().toString();
        assertTrue(xml.contains("<gmd:title><gco:CharacterString>SeaVoX salt and fresh water body gazetteer</gco:CharacterString></gmd:title>"), xml);
        assertTrue(xml.contains("<gmd:alternateTitle><gco:CharacterString>C19</gco:CharacterString></gmd:alternateTitle>"), xml);
        assertTrue(xml.contains("<gco:Date>2026-03-03</gco:Date>"), xml);
        assertTrue(xml.contains("codeListValue=\"revision\""), xml);
        // The edition 4 matches the version in the C19 file names copied above.
        assertTrue(xml.contains("<gmd:edition><gco:CharacterString>4</gco:CharacterString></gmd:edition>"), xml);
        assertTrue(xml.contains("<gco:CharacterString>" + XmlGenerator.URN_RESOLVER + "SDN:C19</gco:CharacterString>"), xml);
    }
}
