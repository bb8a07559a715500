/*
 * Checks two SAX handlers that turn vocabulary sources into list entries, parsing XML strings and
 * reading the output that each handler writes to a UTF-8 buffer. The code-list handler is run once
 * per mode and yields one keyword per code definition. The mode picks the identifier, the name or
 * both as the key. The combined mode adds a country attribute, which the expected output takes
 * from an EDMO list file in a temporary home; that home is registered through Usage before
 * parsing. The EDMO handler yields one citRespParty per organisation, with role ALL, and a default
 * mail address where the organisation's email is empty.
 */
package sylafen.xml.vocabulary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sylafen.SylafenHome;
import sylafen.Usage;

/**
 * Code lists and the EDMO document turned into list entries.
 */
class CatalogueHandlersTest {

    /**
     * One code definition (description, identifier 1001, name 486_NSEA) inside a dictionary that
     * has a description of its own, so the tests can tell the entry's text from the list's.
     */
    static final String CODE_LIST = "<CT_CodelistCatalogue><codelistItem><CodeListDictionary>"
            + "<gml:description>Data sets</gml:description><gml:identifier>list</gml:identifier>"
            + "<codeEntry><CodeDefinition><gml:description>North Sea CTD</gml:description>"
            + "<gml:identifier>1001</gml:identifier><gml:name>486_NSEA</gml:name></CodeDefinition></codeEntry>"
            + "</CodeListDictionary></codelistItem></CT_CodelistCatalogue>";

    @TempDir
    Path dir;

    /**
     * Parses the XML with a handler given a list file URL and the "SDN:X::" prefix for the keys,
     * and requires exactly one entry to be counted.
     */
    static String codeList(String xml, CodeListHandler.MODE mode) throws Exception {
        CodeListHandler handler = new CodeListHandler("file:list.xml", "SDN:X::", mode);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        handler.setOutputStreamWriter(writer);
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        // The writer buffers its encoded bytes, so without this flush the buffer read below could
        // still be empty.
        writer.flush();
        assertEquals(1, handler.getCount());
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void codeListModesChooseIdentifierNameOrBoth() throws Exception {
        // The combined mode needs the EDMO list, so the home and its lists/SDN_EDMO.xml are
        // created before any parsing.
        Path home = SylafenHome.make(dir);
        Files.writeString(home.resolve("lists/SDN_EDMO.xml"), "<list><citRespParty><rpOrgName SDNIdent=\"SDN:EDMO::486\">Institute &amp; Co</rpOrgName></citRespParty></list>");
        Usage.newInstance(new String[] {"sylafen-home=" + home});

        assertEquals("<keyword SDNIdent=\"SDN:X::1001\">North Sea CTD</keyword>", codeList(CODE_LIST, CodeListHandler.MODE.IDENTIFIER));
        assertEquals("<keyword SDNIdent=\"SDN:X::486_NSEA\">North Sea CTD</keyword>", codeList(CODE_LIST, CodeListHandler.MODE.NAME));
        // The expected country joins 486, the name's part before the underscore, with the EDMO
        // organisation SDN:EDMO::486; the name's ampersand comes out escaped again.
        assertEquals("<keyword country=\"486 Institute &amp; Co\" SDNIdent=\"SDN:X::1001\">[486_NSEA] North Sea CTD</keyword>",
                codeList(CODE_LIST, CodeListHandler.MODE.IDENTIFIER_NAME));
        // Only the entry's description is removed; the dictionary's own description has other
        // text, so the replace leaves it.
        String noDescription = CODE_LIST.replace("<gml:description>North Sea CTD</gml:description>", "");
        assertEquals("<keyword SDNIdent=\"SDN:X::1001\">waiting for gml:description</keyword>", codeList(noDescription, CodeListHandler.MODE.IDENTIFIER));
        assertEquals("<keyword country=\"486 Institute &amp; Co\" SDNIdent=\"SDN:X::1001\">[486_NSEA] </keyword>",
                codeList(noDescription, CodeListHandler.MODE.IDENTIFIER_NAME));

        // A gml:identifier nested inside the entry's description must make the parse fail, not
        // pass unnoticed.
        String nested = CODE_LIST.replace("North Sea CTD</gml:description>", "North Sea CTD<gml:identifier>1</gml:identifier></gml:description>");
        assertThrows(SAXException.class, () -> codeList(nested, CodeListHandler.MODE.IDENTIFIER));
    }

    @Test
    void edmoOrganisationsGetRoleAllAndTheDefaultMailWhenEmpty() throws Exception {
        EdmoHandler handler = new EdmoHandler();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        handler.setOutputStreamWriter(writer);
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader("<Organisations>"
                + "<Organisation><n_code>486</n_code><name>Institute</name><city>Daltelor</city><email>a@b.example</email></Organisation>"
                + "<Organisation><n_code>545</n_code><name>Centre</name><city>Peldevia</city><email></email></Organisation></Organisations>")), handler);
        writer.flush();
        assertEquals(2, handler.getCount());
        // Template filled with the EDMO number, name, city and mail of one organisation; the empty
        // phone, address and link tags are written for every organisation.
        String party = "<citRespParty><rpOrgName SDNIdent=\"SDN:EDMO::%s\">%s</rpOrgName><rpCntInfo><cntPhone><voiceNum/><faxNum/></cntPhone>"
                + "<cntAddress><delPoint/><city>%s</city><postCode/><country/><eMailAdd>%s</eMailAdd></cntAddress><cntOnLineRes><linkage/></cntOnLineRes></rpCntInfo>"
                + "<role><RoleCd value=\"ALL\"/></role></citRespParty>";
        // The second organisation has an empty email element, so its entry expects the handler's
        // default mail.
        assertEquals(String.format(party, "486", "Institute", "Daltelor", "a@b.example") + String.format(party, "545", "Centre", "Peldevia", EdmoHandler.DEFAULT_MAIL),
                out.toString(StandardCharsets.UTF_8));
    }
}
