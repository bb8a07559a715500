/*
 * Tests QuaroTro in two ways: by launching its main class in a child JVM and checking the exit
 * status and output, and by calling getDomDocumentV2 directly to check each rewrite rule. Each
 * command-line test writes the same V1 document into a temporary directory, runs SAX or DOM mode
 * on FILE or URL input, and looks for the V2 markers either in an output file or in standard
 * output. Wrong argument lists and a missing input must end with status 1 and show the usage text
 * or the exception name.
 */
package quarotro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * QuaroTro as its command line runs it, and the rules of V1toV2Filter.
 */
class QuaroTroTest {

    /**
     * The first elements trigger the rewrite rules, while other and the top-level resAltTitle
     * carry the same values in places the filter must leave unchanged.
     */
    private static final String V1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<doc xmlns:xlink=\"http://www.w3.org/1999/xlink\">"
            + "<keyword SDNIdent=\"SDN:P021:35:XYZ\">word</keyword>"
            + "<link xlink:href=\"http://vocab.ndg.nerc.ac.uk/term/P021/35/ABC\"/>"
            + "<extEleName>SDN:P021:35:XYZ</extEleName>"
            + "<definition>SDN:L051:2:DEF</definition>"
            + "<extEleSrc><resAltTitle>P021</resAltTitle></extEleSrc>"
            + "<thesaName><resAltTitle>P02</resAltTitle></thesaName>"
            + "<identAuth><resAltTitle>P0211</resAltTitle></identAuth>"
            + "<thesaName><resAltTitle>ABCD</resAltTitle></thesaName>"
            + "<other code=\"SDN:P021:35:XYZ\">SDN:P021:35:XYZ</other>"
            + "<resAltTitle>P021</resAltTitle>"
            + "</doc>";

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so in.xml and out.xml
     * never clash between tests.
     */
    @TempDir
    Path dir;

    private static class Run {
        int status;
        String out;
    }

    /**
     * Starts the java binary of the current java.home with the same class path, and merges
     * standard error into the output so that usage text and stack traces land in out.
     */
    private Run quarotro(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(QuaroTro.class.getName());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Run run = new Run();
        // All output is read before waitFor, so a child that fills the pipe buffer cannot block
        // while the parent waits on it.
        run.out = new String(process.getInputStream().readAllBytes(), "UTF-8");
        run.status = process.waitFor();
        return run;
    }

    private Path v1() throws IOException {
        Path in = dir.resolve("in.xml");
        Files.writeString(in, V1);
        return in;
    }

    /**
     * SDN:P021:35:XYZ must become SDN:P02::XYZ in both the attribute and the element, and the term
     * URL must get the other host with current in place of 35.
     */
    private static void assertV2(String xml) {
        assertTrue(xml.contains("SDNIdent=\"SDN:P02::XYZ\""), xml);
        assertTrue(xml.contains("http://vocab.ndg.daltelor.ac.uk/term/P02/current/ABC"), xml);
        assertTrue(xml.contains("<extEleName>SDN:P02::XYZ</extEleName>"), xml);
    }

    @Test
    void saxFromFileIntoFile() throws Exception {
        Path out = dir.resolve("out.xml");
        Run run = quarotro("SAX", "FILE", v1().toString(), out.toString());
        assertEquals(0, run.status, run.out);
        assertV2(Files.readString(out));
    }

    @Test
    void saxFromFileToStandardOutput() throws Exception {
        // With no output path the V2 document goes to standard output, which run.out captures.
        Run run = quarotro("SAX", "FILE", v1().toString());
        assertEquals(0, run.status, run.out);
        assertV2(run.out);
    }

    @Test
    void domFromFileIntoFile() throws Exception {
        Path out = dir.resolve("out.xml");
        Run run = quarotro("DOM", "FILE", v1().toString(), out.toString());
        assertEquals(0, run.status, run.out);
        assertV2(Files.readString(out));
    }

    @Test
    void fromUrl() throws Exception {
        // A file: URL of the same input exercises URL mode without a network.
        String url = v1().toUri().toURL().toString();
        Run sax = quarotro("SAX", "URL", url);
        assertEquals(0, sax.status, sax.out);
        assertV2(sax.out);
        Path out = dir.resolve("out.xml");
        Run dom = quarotro("DOM", "URL", url, out.toString());
        assertEquals(0, dom.status, dom.out);
        assertV2(Files.readString(out));
    }

    @Test
    void wrongArgumentsAndMissingInputEndWithStatusOne() throws Exception {
        String in = v1().toString();
        // Each row breaks one rule: too few arguments, the unknown mode XSL, the unknown source
        // FTP, and one argument too many.
        for (String[] args : new String[][] {
                {"SAX", "FILE"},
                {"XSL", "FILE", in},
                {"SAX", "FTP", in},
                {"SAX", "FILE", in, "out.xml", "more"}}) {
            Run run = quarotro(args);
            assertEquals(1, run.status, String.join(" ", args));
            assertTrue(run.out.contains("usage : java -jar QuaroTro.jar"), run.out);
        }
        // The arguments are valid but the file is absent; the status is still 1, and the merged
        // output names FileNotFoundException.
        Run missing = quarotro("SAX", "FILE", new File(dir.toFile(), "missing.xml").toString());
        assertEquals(1, missing.status);
        assertTrue(missing.out.contains("FileNotFoundException"), missing.out);
    }

    private static String text(Document document, String xpath) throws Exception {
        // A new XPath is built for each call with no namespace context, which is why the href
        // check matches the attribute by local-name().
        return XPathFactory.newInstance().newXPath().evaluate(xpath, document);
    }

    @Test
    void rulesOfTheV1toV2Filter() throws Exception {
        // Runs the filter in-process on the V1 string, so the rules are checked without a child
        // JVM.
        Document v2 = QuaroTro.getDomDocumentV2(new InputSource(new StringReader(V1)));
        // absolute attributes and tags
        assertEquals("SDN:P02::XYZ", text(v2, "/doc/keyword/@SDNIdent"));
        assertEquals("http://vocab.ndg.daltelor.ac.uk/term/P02/current/ABC", text(v2, "/doc/link/@*[local-name()='href']"));
        assertEquals("SDN:P02::XYZ", text(v2, "/doc/extEleName"));
        // definition follows the same rewrite, turning SDN:L051:2:DEF into SDN:L05::DEF.
        assertEquals("SDN:L05::DEF", text(v2, "/doc/definition"));
        // resAltTitle relative to its parents
        assertEquals("P02", text(v2, "/doc/extEleSrc/resAltTitle"));
        assertEquals("P02", text(v2, "/doc/thesaName[1]/resAltTitle"));
        // resAltTitle keeps P0211 under identAuth and ABCD under the second thesaName, so only
        // some parent and value pairs are rewritten.
        assertEquals("P0211", text(v2, "/doc/identAuth/resAltTitle"));
        assertEquals("ABCD", text(v2, "/doc/thesaName[2]/resAltTitle"));
        // the same values elsewhere stay
        assertEquals("SDN:P021:35:XYZ", text(v2, "/doc/other"));
        assertEquals("SDN:P021:35:XYZ", text(v2, "/doc/other/@code"));
        assertEquals("P021", text(v2, "/doc/resAltTitle"));
    }
}
