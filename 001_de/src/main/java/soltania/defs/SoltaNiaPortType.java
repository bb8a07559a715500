package soltania.defs;

import javax.jws.WebService;

/**
 * Port type of the SoltaNia service; nothing in this project calls an operation of it.
 */
@WebService(targetNamespace = "urn:soltaNia/defs", name = "SoltaNiaPortType")
public interface SoltaNiaPortType {
}
