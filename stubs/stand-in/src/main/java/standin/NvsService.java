package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import uk.ac.daltelor.vocab.Vocabv2;
import uk.ac.daltelor.vocab.types.Concept;
import uk.ac.daltelor.vocab.types.ConceptCollection;
import uk.ac.daltelor.vocab.types.ConceptScheme;
import uk.ac.daltelor.vocab.types.GetTopConceptsRet;
import uk.ac.daltelor.vocab.types.RelatedConcepts;
import uk.ac.daltelor.vocab.types.SearchResponse;
import uk.ac.daltelor.vocab.types.VerifyConceptRet;

/**
 * Stand-in for the NVS2 vocabulary service (vocabv2 SOAP): answers getCollections and
 * getConceptCollection from the collections of a data file (nvs2.xml). A concept that is replaced
 * by another (isReplacedBy) is deprecated; the others are accepted.
 */
@WebService(serviceName = "vocabv2", portName = "vocabv2SOAP", targetNamespace = "http://vocab.daltelor.ac.uk",
        endpointInterface = "uk.ac.daltelor.vocab.Vocabv2")
public class NvsService implements Vocabv2 {

    /**
     * The data file: the collections with their members.
     */
    @XmlRootElement(name = "collections")
    public static class Collections {
        @XmlElement(name = "collection")
        public List<ConceptCollection> collections = new ArrayList<>();
    }

    private final File data;

    public NvsService(File data) {
        this.data = data;
    }

    private List<ConceptCollection> read() {
        return JAXB.unmarshal(data, Collections.class).collections;
    }

    /**
     * "http://vocab.daltelor.ac.uk/collection/P01/current/" gives "P01".
     */
    private static String key(String uri) {
        return uri.replaceFirst("^http://vocab.daltelor.ac.uk/collection/", "").split("/")[0];
    }

    @Override
    public List<ConceptCollection> getCollections() {
        List<ConceptCollection> collections = read();
        for (ConceptCollection collection : collections) {
            collection.setMembers(null);
        }
        return collections;
    }

    @Override
    public ConceptCollection getConceptCollection(String conceptCollectionURI, String status) {
        for (ConceptCollection collection : read()) {
            if (key(collection.getUri()).equals(key(conceptCollectionURI))) {
                if (!"all".equals(status)) {
                    boolean deprecated = "deprecated".equals(status);
                    collection.getMembers().getConcept().removeIf(c -> c.getIsReplacedBy().isEmpty() == deprecated);
                }
                return collection;
            }
        }
        throw new IllegalArgumentException("unknown collection " + conceptCollectionURI);
    }

    /**
     * In this stub, searchVocab and the other operations below it only throw
     * UnsupportedOperationException, and just getCollections and getConceptCollection give
     * answers; the real vocabulary service answers all the operations of the interface.
     */
    @Override
    public SearchResponse searchVocab(String query, String caseSensitivity, String termType, Integer maxResults,
            String multilang, List<String> uriList, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public VerifyConceptRet verifyConcept(String concept, String collectionURI, String conceptType, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GetTopConceptsRet getTopConcepts(String conceptSchemeURI) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ConceptScheme getConceptScheme(String conceptSchemeURI) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Concept getConcept(String conceptURI) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RelatedConcepts getRelatedConcepts(String conceptURI, String relationshipType, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ConceptScheme> getSchemes() {
        throw new UnsupportedOperationException();
    }
}
