/*
 * JAX-WS client for the vocabv2 SOAP service: the constructor reads the service description from
 * the WSDL address, and getVocabv2SOAP returns a proxy for the vocabv2SOAP port that implements
 * Vocabv2.
 */
package uk.ac.daltelor.vocab;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS service of the vocabv2 vocabulary web service.
 */
@WebServiceClient(name = "vocabv2", targetNamespace = "http://vocab.daltelor.ac.uk", wsdlLocation = Vocabv2_Service.WSDL)
public class Vocabv2_Service extends Service {

	public static final String WSDL = "http://vocab.daltelor.ac.uk/vocab2?wsdl";
	public static final QName SERVICE = new QName("http://vocab.daltelor.ac.uk", "vocabv2");
	public static final QName PORT = new QName("http://vocab.daltelor.ac.uk", "vocabv2SOAP");

	public Vocabv2_Service() {
		super(wsdl(), SERVICE);
	}

	private static URL wsdl() {
		try {
			return new URL(WSDL);
		} catch (MalformedURLException ex) {
			// Rethrowing as unchecked lets wsdl() be called inside the super(...) argument, where
			// no try block can stand.
			throw new IllegalStateException(ex);
		}
	}

	@WebEndpoint(name = "vocabv2SOAP")
	public Vocabv2 getVocabv2SOAP() {
		return super.getPort(PORT, Vocabv2.class);
	}
}
