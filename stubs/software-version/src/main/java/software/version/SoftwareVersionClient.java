package software.version;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Replacement of the outside software version library: a SOAP client of the version service whose
 * WSDL is at the given URL.
 */
public class SoftwareVersionClient {

    public static final String NAMESPACE = "http://version.software/";
    public static final QName SERVICE = new QName(NAMESPACE, "SoftwareVersionWebService");

    private final SoftwareVersionWebService port;

    public SoftwareVersionClient(URL wsdl) {
        port = Service.create(wsdl, SERVICE).getPort(SoftwareVersionWebService.class);
    }

    /**
     * @return whether version is the last version of software
     */
    public SoftwareState getSoftwareState(String software, String version) {
        return port.getSoftwareState(software, version);
    }
}
