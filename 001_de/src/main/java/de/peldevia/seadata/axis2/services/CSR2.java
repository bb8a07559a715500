/*
 * Builds JAX-WS client proxies for the CSR2 service. A static initializer parses the built-in WSDL
 * location once, when the class loads, and keeps either the URL or the parse failure. The
 * constructors without a URL get the location through __getWsdlLocation, which rethrows that
 * failure. The other constructors use the URL and service name the caller passes. getWsCSRPort
 * then returns a proxy implementing WsCSRPortType, through which the calls are made.
 */
package de.peldevia.seadata.axis2.services;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CSR2", 
                  wsdlLocation = "http://seadata.peldevia.de:8080/axis2/services/CSR2?wsdl",
                  targetNamespace = "http://seadata.peldevia.de/axis2/services/") 
public class CSR2 extends Service {

    private final static URL CSR2_WSDL_LOCATION;
    private final static WebServiceException CSR2_EXCEPTION;
    private final static QName CSR2_QNAME = new QName("http://seadata.peldevia.de/axis2/services/", "CSR2");

    static {
        URL url = null;
        WebServiceException e = null;
        // A bad URL is wrapped and stored instead of thrown, so loading the class does not fail on
        // it; only the constructors that need the built-in location see the error.
        try {
            url = new URL("http://seadata.peldevia.de:8080/axis2/services/CSR2?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        CSR2_WSDL_LOCATION = url;
        CSR2_EXCEPTION = e;
    }

    public CSR2() {
        super(__getWsdlLocation(), CSR2_QNAME);
    }
    
    public CSR2(WebServiceFeature ... features) {
        super(__getWsdlLocation(), CSR2_QNAME, features);
    }

    /**
     * Constructors taking a URL skip the built-in location, so its stored parse failure never
     * reaches them.
     */
    public CSR2(final URL url) {
        super(url, CSR2_QNAME);
    }
    public CSR2(final URL url, WebServiceFeature ... features) {
        super(url, CSR2_QNAME, features);
    }

    public CSR2(final URL url, final QName qName) {
        super(url, qName);
    }
    public CSR2(final URL url, final QName qname, WebServiceFeature ... features) {
        super(url, qname, features);
    }

    /**
     *
     * @return
     *     returns WsCSRPortType
     */
    @WebEndpoint(name = "wsCSRPort")
    public WsCSRPortType getWsCSRPort() {
        // The port name must match an endpoint declared in the WSDL; both overloads build the same
        // QName afresh on each call.
        return super.getPort(new QName("http://seadata.peldevia.de/axis2/services/", "wsCSRPort"), WsCSRPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WsCSRPortType
     */
    @WebEndpoint(name = "wsCSRPort")
    public WsCSRPortType getWsCSRPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://seadata.peldevia.de/axis2/services/", "wsCSRPort"), WsCSRPortType.class, features);
    }

    /**
     * Called on every use, so a stored failure is thrown again by each no-URL construction rather
     * than only the first.
     */
    private static URL __getWsdlLocation() {
        if (CSR2_EXCEPTION != null) {
            throw CSR2_EXCEPTION;
        }
        return CSR2_WSDL_LOCATION;
    }

}
