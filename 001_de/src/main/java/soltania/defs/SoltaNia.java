/*
 * Builds a JAX-WS client for the "SoltaNia" service and hands out typed proxies for its metadata
 * port. A static block parses the built-in WSDL location once and keeps either the URL or the
 * resulting WebServiceException. Constructors that take no URL fetch the location through
 * __getWsdlLocation, which rethrows that stored exception at construction time. Constructors given
 * a URL skip it.
 */
package soltania.defs;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SoltaNia", 
                  targetNamespace = "urn:soltaNia/defs", 
                  wsdlLocation = "http://grid.bodc.daltelor.ac.uk/webservices/EdmedMetadata/wsdl/?WSDL") 
public class SoltaNia extends Service {

    /**
     * Only one of this field and SOLTANIA_EXCEPTION is non-null after static init: the URL when
     * parsing succeeds, otherwise the exception.
     */
    private final static URL SOLTANIA_WSDL_LOCATION;
    private final static WebServiceException SOLTANIA_EXCEPTION;
    private final static QName SOLTANIA_QNAME = new QName("urn:soltaNia/defs", "SoltaNia");

    static {
        // Locals are filled first because each static final field must be assigned exactly once,
        // and the try/catch branches cannot each assign it.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://grid.bodc.daltelor.ac.uk/webservices/EdmedMetadata/wsdl/?WSDL");
        } catch (MalformedURLException ex) {
            // Wrapping instead of throwing keeps class loading from failing; the error surfaces
            // only when a no-URL constructor calls __getWsdlLocation.
            e = new WebServiceException(ex);
        }
        SOLTANIA_WSDL_LOCATION = url;
        SOLTANIA_EXCEPTION = e;
    }

    public SoltaNia() {
        super(__getWsdlLocation(), SOLTANIA_QNAME);
    }

    public SoltaNia(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SOLTANIA_QNAME, features);
    }

    /**
     * With a caller-supplied URL the stored parse error is never checked, so these constructors
     * work even when the built-in location is bad.
     */
    public SoltaNia(URL wsdlLocation) {
        super(wsdlLocation, SOLTANIA_QNAME);
    }

    public SoltaNia(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SOLTANIA_QNAME, features);
    }

    public SoltaNia(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SoltaNia(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns SoltaNiaPortType
     */
    @WebEndpoint(name = "edmedMetadataPort")
    public SoltaNiaPortType getEdmedMetadataPort() {
        // The local part of the QName must match the port name in the WSDL, or getPort cannot find
        // the port.
        return super.getPort(new QName("urn:soltaNia/defs", "edmedMetadataPort"), SoltaNiaPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SoltaNiaPortType
     */
    @WebEndpoint(name = "edmedMetadataPort")
    public SoltaNiaPortType getEdmedMetadataPort(WebServiceFeature... features) {
        return super.getPort(new QName("urn:soltaNia/defs", "edmedMetadataPort"), SoltaNiaPortType.class, features);
    }

    private static URL __getWsdlLocation() {
        if (SOLTANIA_EXCEPTION!= null) {
            // The same exception instance is rethrown on every failed construction.
            throw SOLTANIA_EXCEPTION;
        }
        return SOLTANIA_WSDL_LOCATION;
    }

}
