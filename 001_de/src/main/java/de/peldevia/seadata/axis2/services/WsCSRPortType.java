/*
 * Declares the six SOAP operations of the service as a Java interface, and CSR2.getWsCSRPort hands
 * back a runtime proxy implementing it. Each operation sends one request object from this package
 * and receives one response object whose only content is a single string result. A fault from the
 * service arrives as CSRError_Exception.
 */
package de.peldevia.seadata.axis2.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://seadata.peldevia.de/axis2/services/", name = "wsCSRPortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface WsCSRPortType {

    // Sends the required edmo_code string; the result comes back as one string in the response
    // wrapper.
    @WebMethod
    @WebResult(name = "getListByEdmoCodeResponse", targetNamespace = "http://seadata.peldevia.de/axis2/services/", partName = "getListByEdmoCodeResponseSoapMsg")
    public GetListByEdmoCodeResponse getListByEdmoCode(
        @WebParam(partName = "getListByEdmoCodeRequestSoapMsg", name = "getListByEdmoCodeRequest", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
        GetListByEdmoCodeRequest getListByEdmoCodeRequestSoapMsg
    ) throws CSRError_Exception;

    // Same shape as getListByEdmoCode, keyed by the required ship_code element.
    @WebMethod
    @WebResult(name = "getListByShipCodeResponse", targetNamespace = "http://seadata.peldevia.de/axis2/services/", partName = "getListByShipCodeResponseSoapMsg")
    public GetListByShipCodeResponse getListByShipCode(
        @WebParam(partName = "getListByShipCodeRequestSoapMsg", name = "getListByShipCodeRequest", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
        GetListByShipCodeRequest getListByShipCodeRequestSoapMsg
    ) throws CSRError_Exception;

    // Only list operation whose request carries two values; begin and end are both required and
    // are marshalled in that order as plain strings.
    @WebMethod
    @WebResult(name = "getListByTempExtentResponse", targetNamespace = "http://seadata.peldevia.de/axis2/services/", partName = "getListByTempExtentResponseSoapMsg")
    public GetListByTempExtentResponse getListByTempExtent(
        @WebParam(partName = "getListByTempExtentRequestSoapMsg", name = "getListByTempExtentRequest", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
        GetListByTempExtentRequest getListByTempExtentRequestSoapMsg
    ) throws CSRError_Exception;

    // Looks a record up by the single required csrref element.
    @WebMethod
    @WebResult(name = "getRecordByCSRREFResponse", targetNamespace = "http://seadata.peldevia.de/axis2/services/", partName = "getRecordByCSRREFResponseSoapMsg")
    public GetRecordByCSRREFResponse getRecordByCSRREF(
        @WebParam(partName = "getRecordByCSRREFRequestSoapMsg", name = "getRecordByCSRREFRequest", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
        GetRecordByCSRREFRequest getRecordByCSRREFRequestSoapMsg
    ) throws CSRError_Exception;

    // The request needs both cruise_id and collate_code, marshalled in that order.
    @WebMethod
    @WebResult(name = "getRecordByIDResponse", targetNamespace = "http://seadata.peldevia.de/axis2/services/", partName = "getRecordByIDResponseSoapMsg")
    public GetRecordByIDResponse getRecordByID(
        @WebParam(partName = "getRecordByIDRequestSoapMsg", name = "getRecordByIDRequest", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
        GetRecordByIDRequest getRecordByIDRequestSoapMsg
    ) throws CSRError_Exception;

    // Takes only the begin string, unlike getListByTempExtent, which also needs end.
    @WebMethod
    @WebResult(name = "getListByRevisionDateResponse", targetNamespace = "http://seadata.peldevia.de/axis2/services/", partName = "getListByRevisionDateResponseSoapMsg")
    public GetListByRevisionDateResponse getListByRevisionDate(
        @WebParam(partName = "getListByRevisionDateRequestSoapMsg", name = "getListByRevisionDateRequest", targetNamespace = "http://seadata.peldevia.de/axis2/services/")
        GetListByRevisionDateRequest getListByRevisionDateRequestSoapMsg
    ) throws CSRError_Exception;
}
