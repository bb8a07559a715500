/*
 * Declares the nine SOAP operations of a vocabulary web service as a JAX-WS endpoint interface,
 * from which a client proxy or a server implementation can be built. Every operation uses the
 * wrapped document style. The Java arguments are packed into the request bean named by its
 * RequestWrapper, in the types namespace. The single child of the response bean named by its
 * ResponseWrapper is unwrapped into the return value. Each action value is sent as the SOAPAction.
 * Parameters and results carry an empty targetNamespace, so they travel as unqualified elements.
 * Seven operations take URIs, queries or filter strings; GetCollections and GetSchemes take none
 * and return lists.
 */
package uk.ac.daltelor.vocab;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import uk.ac.daltelor.vocab.types.Concept;
import uk.ac.daltelor.vocab.types.ConceptCollection;
import uk.ac.daltelor.vocab.types.ConceptScheme;
import uk.ac.daltelor.vocab.types.GetTopConceptsRet;
import uk.ac.daltelor.vocab.types.ObjectFactory;
import uk.ac.daltelor.vocab.types.RelatedConcepts;
import uk.ac.daltelor.vocab.types.SearchResponse;
import uk.ac.daltelor.vocab.types.VerifyConceptRet;

/**
 * Service endpoint interface of the vocabv2 vocabulary web service.
 */
@WebService(name = "vocabv2", targetNamespace = "http://vocab.daltelor.ac.uk")
@XmlSeeAlso({
    // Registers the JAXB ObjectFactory so the request and response types in uk.ac.daltelor.vocab.types
    // can be bound by JAX-WS.
    ObjectFactory.class
})
public interface Vocabv2 {


    // Sent as a SearchVocab element in the types namespace with seven unqualified children; XML
    // names such as case_sensitivity and max_results map to the camelCase Java parameters.
    // maxResults is an Integer, so an absent element arrives as null rather than zero. uriList is
    // bound as a repeated uri_list element, one per list entry. The reply's searchResponse child
    // is unwrapped and returned as the SearchResponse.
    @WebMethod(operationName = "SearchVocab", action = "http://vocab.daltelor.ac.uk/SearchVocab")
    @WebResult(name = "searchResponse", targetNamespace = "")
    @RequestWrapper(localName = "SearchVocab", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.SearchVocab")
    @ResponseWrapper(localName = "SearchVocabResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.SearchVocabResponse")
    public SearchResponse searchVocab(@WebParam(name = "query", targetNamespace = "")
                                      String query,
                                      @WebParam(name = "case_sensitivity", targetNamespace = "")
                                      String caseSensitivity,
                                      @WebParam(name = "term_type", targetNamespace = "")
                                      String termType,
                                      @WebParam(name = "max_results", targetNamespace = "")
                                      Integer maxResults,
                                      @WebParam(name = "multilang", targetNamespace = "")
                                      String multilang,
                                      @WebParam(name = "uri_list", targetNamespace = "")
                                      List<String> uriList,
                                      @WebParam(name = "status", targetNamespace = "")
                                      String status);

    // Annotation order has no effect, so listing WebResult before WebMethod binds the same way as
    // in the other operations; the verifyConcept element of VerifyConceptResponse becomes the
    // VerifyConceptRet returned here.
    @WebResult(name = "verifyConcept", targetNamespace = "")
    @WebMethod(operationName = "VerifyConcept", action = "http://vocab.daltelor.ac.uk/VerifyConcept")
    @RequestWrapper(localName = "VerifyConcept", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.VerifyConcept")
    @ResponseWrapper(localName = "VerifyConceptResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.VerifyConceptResponse")
    public VerifyConceptRet verifyConcept(@WebParam(name = "concept", targetNamespace = "")
                                          String concept,
                                          @WebParam(name = "collectionURI", targetNamespace = "")
                                          String collectionURI,
                                          @WebParam(name = "conceptType", targetNamespace = "")
                                          String conceptType,
                                          @WebParam(name = "status", targetNamespace = "")
                                          String status);

    // Takes a single conceptSchemeURI and returns the getTopConcepts element of the response as a
    // GetTopConceptsRet.
    @WebMethod(operationName = "GetTopConcepts", action = "http://vocab.daltelor.ac.uk/GetTopConcepts")
    @WebResult(name = "getTopConcepts", targetNamespace = "")
    @RequestWrapper(localName = "GetTopConcepts", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetTopConcepts")
    @ResponseWrapper(localName = "GetTopConceptsResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetTopConceptsResponse")
    public GetTopConceptsRet getTopConcepts(@WebParam(name = "conceptSchemeURI", targetNamespace = "")
                                            String conceptSchemeURI);

    // Shares the conceptSchemeURI parameter name with GetTopConcepts but uses its own wrapper
    // classes, so the two messages stay distinct on the wire; the conceptScheme element is
    // returned as a ConceptScheme.
    @WebMethod(operationName = "GetConceptScheme", action = "http://vocab.daltelor.ac.uk/GetConceptScheme")
    @WebResult(name = "conceptScheme", targetNamespace = "")
    @RequestWrapper(localName = "GetConceptScheme", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetConceptScheme")
    @ResponseWrapper(localName = "GetConceptSchemeResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetConceptSchemeResponse")
    public ConceptScheme getConceptScheme(@WebParam(name = "conceptSchemeURI", targetNamespace = "")
                                          String conceptSchemeURI);

    // Unlike the scheme lookup, this one carries a status element alongside the URI; both are
    // unqualified children of the GetConceptCollection wrapper.
    @WebMethod(operationName = "GetConceptCollection", action = "http://vocab.daltelor.ac.uk/GetConceptCollection")
    @WebResult(name = "conceptCollection", targetNamespace = "")
    @RequestWrapper(localName = "GetConceptCollection", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetConceptCollection")
    @ResponseWrapper(localName = "GetConceptCollectionResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetConceptCollectionResponse")
    public ConceptCollection getConceptCollection(@WebParam(name = "conceptCollectionURI", targetNamespace = "")
                                                  String conceptCollectionURI,
                                                  @WebParam(name = "status", targetNamespace = "")
                                                  String status);

    // One unqualified conceptURI child goes in, and one concept element comes out, bound to the
    // Concept type.
    @WebMethod(operationName = "GetConcept", action = "http://vocab.daltelor.ac.uk/GetConcept")
    @WebResult(name = "concept", targetNamespace = "")
    @RequestWrapper(localName = "GetConcept", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetConcept")
    @ResponseWrapper(localName = "GetConceptResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetConceptResponse")
    public Concept getConcept(@WebParam(name = "conceptURI", targetNamespace = "")
                              String conceptURI);

    // Sends conceptURI, relationshipType and status as unqualified strings, in that declared
    // order, inside the GetRelatedConcepts wrapper; the relatedConcepts result comes back as one
    // RelatedConcepts object.
    @WebMethod(operationName = "GetRelatedConcepts", action = "http://vocab.daltelor.ac.uk/GetRelatedConcepts")
    @WebResult(name = "relatedConcepts", targetNamespace = "")
    @RequestWrapper(localName = "GetRelatedConcepts", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetRelatedConcepts")
    @ResponseWrapper(localName = "GetRelatedConceptsResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetRelatedConceptsResponse")
    public RelatedConcepts getRelatedConcepts(@WebParam(name = "conceptURI", targetNamespace = "")
                                              String conceptURI,
                                              @WebParam(name = "relationshipType", targetNamespace = "")
                                              String relationshipType,
                                              @WebParam(name = "status", targetNamespace = "")
                                              String status);

    // With no parameters, the GetCollections request wrapper is empty; because the result is a
    // List, each ConceptCollection in the response is a separate collection element, and the list
    // holds one entry per element.
    @WebMethod(operationName = "GetCollections", action = "http://vocab.daltelor.ac.uk/GetCollections")
    @WebResult(name = "collection", targetNamespace = "")
    @RequestWrapper(localName = "GetCollections", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetCollections")
    @ResponseWrapper(localName = "GetCollectionsResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetCollectionsResponse")
    public List<ConceptCollection> getCollections();

    // Same shape as GetCollections: an empty request and a response of repeated scheme elements,
    // each bound to a ConceptScheme.
    @WebMethod(operationName = "GetSchemes", action = "http://vocab.daltelor.ac.uk/GetSchemes")
    @WebResult(name = "scheme", targetNamespace = "")
    @RequestWrapper(localName = "GetSchemes", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetSchemes")
    @ResponseWrapper(localName = "GetSchemesResponse", targetNamespace = "http://vocab.daltelor.ac.uk/types", className = "uk.ac.daltelor.vocab.types.GetSchemesResponse")
    public List<ConceptScheme> getSchemes();

}
