package de.peldevia.seadata.axis2.services;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the de.peldevia.seadata.axis2.services package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.peldevia.seadata.axis2.services
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetListByRevisionDateRequest }
     * 
     */
    public GetListByRevisionDateRequest createGetListByRevisionDateRequest() {
        // Each factory method returns a new empty object whose fields are all null, and the
        // required elements must be set before sending.
        return new GetListByRevisionDateRequest();
    }

    /**
     * Create an instance of {@link GetRecordByCSRREFRequest }
     * 
     */
    public GetRecordByCSRREFRequest createGetRecordByCSRREFRequest() {
        return new GetRecordByCSRREFRequest();
    }

    /**
     * Create an instance of {@link CSRError }
     * 
     */
    public CSRError createCSRError() {
        // CSRError is the fault detail type carried by CSRError_Exception.getFaultInfo.
        return new CSRError();
    }

    /**
     * Create an instance of {@link GetListByEdmoCodeResponse }
     * 
     */
    public GetListByEdmoCodeResponse createGetListByEdmoCodeResponse() {
        // Response objects are normally filled in by unmarshalling, and building one by hand
        // yields an empty instance.
        return new GetListByEdmoCodeResponse();
    }

    /**
     * Create an instance of {@link GetListByShipCodeRequest }
     * 
     */
    public GetListByShipCodeRequest createGetListByShipCodeRequest() {
        return new GetListByShipCodeRequest();
    }

    /**
     * Create an instance of {@link GetListByEdmoCodeRequest }
     * 
     */
    public GetListByEdmoCodeRequest createGetListByEdmoCodeRequest() {
        return new GetListByEdmoCodeRequest();
    }

    /**
     * Create an instance of {@link GetListByRevisionDateResponse }
     * 
     */
    public GetListByRevisionDateResponse createGetListByRevisionDateResponse() {
        return new GetListByRevisionDateResponse();
    }

    /**
     * Create an instance of {@link GetListByShipCodeResponse }
     * 
     */
    public GetListByShipCodeResponse createGetListByShipCodeResponse() {
        return new GetListByShipCodeResponse();
    }

    /**
     * Create an instance of {@link GetRecordByIDResponse }
     * 
     */
    public GetRecordByIDResponse createGetRecordByIDResponse() {
        return new GetRecordByIDResponse();
    }

    /**
     * Create an instance of {@link GetListByTempExtentResponse }
     * 
     */
    public GetListByTempExtentResponse createGetListByTempExtentResponse() {
        return new GetListByTempExtentResponse();
    }

    /**
     * Create an instance of {@link GetRecordByIDRequest }
     * 
     */
    public GetRecordByIDRequest createGetRecordByIDRequest() {
        // Both cruiseId and collateCode must be set on the returned object.
        return new GetRecordByIDRequest();
    }

    /**
     * Create an instance of {@link GetRecordByCSRREFResponse }
     * 
     */
    public GetRecordByCSRREFResponse createGetRecordByCSRREFResponse() {
        return new GetRecordByCSRREFResponse();
    }

    /**
     * Create an instance of {@link GetListByTempExtentRequest }
     * 
     */
    public GetListByTempExtentRequest createGetListByTempExtentRequest() {
        // Both begin and end must be set on the returned object.
        return new GetListByTempExtentRequest();
    }

}
