package software.version;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Replacement of the outside software version library: the port type of the version service.
 */
@WebService(name = "SoftwareVersionWebService", targetNamespace = SoftwareVersionClient.NAMESPACE)
public interface SoftwareVersionWebService {

    SoftwareState getSoftwareState(@WebParam(name = "software") String software, @WebParam(name = "version") String version);
}
