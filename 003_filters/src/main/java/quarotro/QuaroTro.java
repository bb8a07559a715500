package quarotro;

import filters.V1toV2Filter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class QuaroTro
{

	/**
	 * These instances are static and shared by every caller, so concurrent translations would
	 * share one filter and its parse state.
	 */
	private static Transformer transformer=null;
	private static V1toV2Filter v1toV2Filter=null;
	private static SAXParser saxParser=null;

	public QuaroTro() {
		super();
		// Creating an instance discards the cached objects, and the next call builds new ones.
		transformer=null;
		v1toV2Filter=null;
		saxParser=null;
	}

	private static V1toV2Filter getV1toV2Filter() throws SAXException, ParserConfigurationException {
		if ( v1toV2Filter == null ) {
			v1toV2Filter = new V1toV2Filter();
			// The filter reads from the parser's XMLReader; the transformer pulls events through
			// the filter, not the raw parser.
			v1toV2Filter.setParent( getSAXParser().getXMLReader() );
		}
		return v1toV2Filter;
	}

	private static SAXParser getSAXParser() throws ParserConfigurationException, SAXException {
		if ( saxParser == null ) {
			SAXParserFactory saxFactory = SAXParserFactory.newInstance();
			// Namespace awareness keeps qualified names such as "xlink:href" available for
			// attribute matching.
			saxFactory.setNamespaceAware(true);
			// external entities are never resolved
			saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = saxFactory.newSAXParser();
		}
		return saxParser;
	}

	private static Transformer getTransformer() throws TransformerConfigurationException {
		if ( transformer == null ) {
			TransformerFactory tf = TransformerFactory.newInstance();
			// The indent amount is set on the factory, so it applies only to transformers created
			// afterwards, hence before newTransformer.
			tf.setAttribute("indent-number", new Integer(3));
			transformer = tf.newTransformer();
			transformer.setOutputProperty    (OutputKeys.OMIT_XML_DECLARATION, "no");
			transformer.setOutputProperty    (OutputKeys.METHOD              , "xml");
			// Indentation may add whitespace nodes around elements in the written output.
			transformer.setOutputProperty    (OutputKeys.INDENT              , "yes");
			transformer.setOutputProperty    (OutputKeys.ENCODING            , "UTF-8");
		}
		return transformer;
	}

	/**
	 * Transform an xml document from version 1 to version 2 for NERC vocables.
	 * 
	 * @param xmlInV1
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static void xmlV1toXmlV2(final File xmlInV1) throws FileNotFoundException, TransformerException, SAXException, ParserConfigurationException {
		// The input stream opened here is not closed in this method.
		SAXSource    saxSource = new SAXSource(getV1toV2Filter(), new InputSource( new FileInputStream(xmlInV1)) );
		StreamResult result    = new StreamResult(System.out);
		getTransformer().transform(saxSource, result);
	}

	/**
	 * Transform an xml document from version 1 to version 2 for NERC vocables.
	 * 
	 * @param xmlInV1
	 * @param xmlOutV2
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static void xmlV1toXmlV2(final File xmlInV1, final File xmlOutV2) throws FileNotFoundException, TransformerException, SAXException, ParserConfigurationException {
		SAXSource    saxSource = new SAXSource(getV1toV2Filter(), new InputSource( new FileInputStream(xmlInV1)) );
		StreamResult result    = new StreamResult(xmlOutV2);
		getTransformer().transform(saxSource, result);
	}

	/**
	 * Transform an xml document from version 1 to version 2 for NERC vocables.
	 * 
	 * @param xmlInV1
	 * @param xmlOutV2
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws IOException 
	 */
	public static void xmlV1toXmlV2(final URL xmlInV1, final File xmlOutV2) throws FileNotFoundException, TransformerException, SAXException, ParserConfigurationException, IOException {
		SAXSource    saxSource = new SAXSource(getV1toV2Filter(), new InputSource( xmlInV1.openStream() ) );
		StreamResult result    = new StreamResult(xmlOutV2);
		getTransformer().transform(saxSource, result);
	}

	/**
	 * Transform an xml document from version 1 to version 2 for NERC vocables.
	 * 
	 * @param xmlInV1
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws IOException 
	 */
	public static void xmlV1toXmlV2(final URL xmlInV1) throws FileNotFoundException, TransformerException, SAXException, ParserConfigurationException, IOException {
		SAXSource    saxSource = new SAXSource(getV1toV2Filter(), new InputSource( xmlInV1.openStream() ) );
		StreamResult result    = new StreamResult(System.out);
		getTransformer().transform(saxSource, result);
	}

	/**
	 * Print an xml DOM document.
	 * 
	 * @param document
	 * @throws IOException
	 * @throws TransformerException
	 */
	public static void printDomDocument(final Document document) throws IOException, TransformerException {
		printDomDocument(document, System.out);
	}

	/**
	 * Write XML DOM document into an output file.
	 * 
	 * @param document
	 * @param file
	 * @throws IOException
	 * @throws TransformerException
	 */
	public static void printDomDocument(final Document document, final File file) throws IOException, TransformerException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			printDomDocument(document, out);
		}
	}

	/**
	 * Write XML DOM document into an output stream.
	 * 
	 * @param document
	 * @param out
	 * @throws IOException
	 * @throws TransformerException
	 */
	private static void printDomDocument(final Document document, final OutputStream out) throws IOException, TransformerException {
		// The writer wraps the given stream in UTF-8 to match the declared output encoding; it is
		// flushed, not closed, here.
		OutputStreamWriter writer = new OutputStreamWriter(out,"UTF-8");
		getTransformer().transform( new DOMSource(document), new StreamResult(writer) );
		writer.flush();
	}

	/**
	 * Returns an DOM Document from an XML document version 1 at version 2 for NERC URLs.
	 * 
	 * @param url location of the xml input document with NERC references in v1 version.
	 * @return The DOM Document object of the input xml document v2 with references updated to v2.
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 * @throws IOException 
	 */
	public static Document getDomDocumentV2(final URL url) throws ParserConfigurationException, SAXException, TransformerConfigurationException, TransformerException, IOException {
		return getDomDocumentV2(new InputSource(url.openStream()));
	}

	/**
	 * Gets a DOM Document from an XML document version 1 at version 2 for NERC URLs.
	 * 
	 * @param file xml input document with NERC references in v1 version.
	 * @return The DOM Document object of the input xml document v2 with references updated to v2.
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws FileNotFoundException
	 * @throws TransformerException 
	 * @throws TransformerConfigurationException 
	 */
	public static Document getDomDocumentV2(final File file) throws ParserConfigurationException, SAXException, TransformerConfigurationException, TransformerException, FileNotFoundException {
		return getDomDocumentV2(new InputSource( new FileInputStream(file)) );
	}

	/**
	 * Gets a DOM Document from an XML document version 1 at version 2 for NERC URLs.
	 * 
	 * @param inputSource xml input document with NERC references in v1 version.
	 * @return The DOM Document object of the input xml document v2 with references updated to v2.
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static Document getDomDocumentV2(final InputSource inputSource) throws ParserConfigurationException, SAXException, TransformerConfigurationException, TransformerException {
		DOMResult    result    = new DOMResult();
		// Transforming into a DOMResult builds a new Document holding the filtered events, which
		// is then returned.
		getTransformer().transform( new SAXSource(getV1toV2Filter(),inputSource), result);
		return (Document) result.getNode();
	}

	/**
	 * Command line use
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		// Three or four arguments are needed: mode, source kind, input, and an optional output
		// file.
		if ( args.length < 3 || args.length > 4 || (!args[0].equals("DOM") && !args[0].equals("SAX")) || (!args[1].equals("FILE") && !args[1].equals("URL")) ) {
			System.out.println();
			System.out.println("usage : java -jar QuaroTro.jar <SAX or DOM> <FILE or URL> <input file or url> [<output file>]");
			System.out.println("notes :");
			System.out.println("   if <output file> is ommited standard output is used");
			System.out.println("        exit status is 0 for success");
			System.out.println("        exit status is 1 for error (error message displayed on standard error)");
			System.out.println("examples using SAX :");
			System.out.println("    java -jar QuaroTro.jar SAX FILE infile.xml outfile.xml");
			System.out.println("    java -jar QuaroTro.jar SAX URL http://samples.example/schemas/SeaDataNet/samples/test-record-cdi-full-1.6-20120416.xml outfile.xml");
			System.out.println("    java -jar QuaroTro.jar SAX URL http://samples.example/schemas/SeaDataNet/samples/test-record-cdi-full-1.6-20120416.xml");
			System.out.println("examples using DOM (just for example, you may use SAX which is the fastest method) :");
			System.out.println("    java -jar QuaroTro.jar DOM FILE infile.xml outfile.xml");
			System.out.println("    java -jar QuaroTro.jar DOM URL http://samples.example/schemas/SeaDataNet/samples/test-record-cdi-full-1.6-20120416.xml outfile.xml");
			System.out.println("    java -jar QuaroTro.jar DOM FILE infile.xml outfile.xml");
			// Invalid usage leaves with status 1 without attempting any translation.
			System.exit(1);
		}

		// Any failure, including a malformed URL or missing file, is printed and turns into exit
		// status 1.
		try {
			if (args[0].equals("SAX")) {
				if (args[1].equals("FILE")) {
					if (args.length == 3) {
						xmlV1toXmlV2( new File(args[2]) );
					} else {
						xmlV1toXmlV2( new File(args[2]), new File(args[3]) );
					}
				} else {
					if (args.length == 3) {
						xmlV1toXmlV2( new URL(args[2]) );
					} else {
						xmlV1toXmlV2( new URL(args[2]), new File(args[3]) );
					}
				}
			} else {
				if (args[1].equals("FILE")) {
					// The DOM path builds the whole document in memory before writing it, unlike
					// the SAX path, which streams.
					Document document = getDomDocumentV2( new File(args[2]) );
					if (args.length == 3) {
						printDomDocument(document);
					} else {
						printDomDocument(document, new File(args[3]));
					}
				} else {
					Document document = getDomDocumentV2( new URL(args[2]) );
					if (args.length == 3) {
						printDomDocument(document);
					} else {
						printDomDocument(document, new File(args[3]));
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit(1);
		}

		// The explicit exit gives status 0 only after all output has been produced.
		System.exit(0);
	}

}
