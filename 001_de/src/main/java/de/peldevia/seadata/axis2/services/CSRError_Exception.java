/*
 * Carries a service fault back to callers of the port methods. The exception holds the message and
 * the CSRError fault body; faultInfo keeps that body, and getFaultInfo returns it as stored,
 * possibly null.
 */
package de.peldevia.seadata.axis2.services;

import javax.xml.ws.WebFault;

@WebFault(name = "CSRError", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
public class CSRError_Exception extends Exception {
    
    private de.peldevia.seadata.axis2.services.CSRError faultInfo;

    public CSRError_Exception(String message, CSRError faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CSRError_Exception(String message, CSRError faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public de.peldevia.seadata.axis2.services.CSRError getFaultInfo() {
        return this.faultInfo;
    }
}
