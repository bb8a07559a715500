/*
 * Gives JAXB a factory method for each of the fourteen request and response classes in the
 * lantaria package, and each method returns a fresh, empty instance. The class holds no state, so
 * the methods can be called in any order and from any number of contexts. JAXB calls them while
 * unmarshalling, and it then fills in the fields from the XML. Code that builds messages by hand
 * can call them too and then set the fields itself.
 */
package lantaria;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB scans this registry to learn the classes of the lantaria package. Each type it may
 * marshal or unmarshal needs a create method here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry through this public no-argument constructor, so it must stay
     * public and take no parameters.
     */
    public ObjectFactory() {
    }

    /**
     * Every call returns a new object, so two callers never share an instance.
     */
    public WsEdmoGetDetail createWsEdmoGetDetail() {
        return new WsEdmoGetDetail();
    }

    public WsEdmoGetListCollator createWsEdmoGetListCollator() {
        return new WsEdmoGetListCollator();
    }

    public WsEdmoGetQuery createWsEdmoGetQuery() {
        return new WsEdmoGetQuery();
    }

    public WsEdmoActiveCharactersResponse createWsEdmoActiveCharactersResponse() {
        return new WsEdmoActiveCharactersResponse();
    }

    public WsEdmoNameToCodeResponse createWsEdmoNameToCodeResponse() {
        return new WsEdmoNameToCodeResponse();
    }

    public WsEdmoGetList createWsEdmoGetList() {
        return new WsEdmoGetList();
    }

    public WsEdmoNameToCode createWsEdmoNameToCode() {
        return new WsEdmoNameToCode();
    }

    public WsEdmoGetListCollatorResponse createWsEdmoGetListCollatorResponse() {
        return new WsEdmoGetListCollatorResponse();
    }

    public WsEdmoGetDetailResponse createWsEdmoGetDetailResponse() {
        return new WsEdmoGetDetailResponse();
    }

    public WsEdmoActiveCharacters createWsEdmoActiveCharacters() {
        return new WsEdmoActiveCharacters();
    }

    public WsEdmoActiveCountries createWsEdmoActiveCountries() {
        return new WsEdmoActiveCountries();
    }

    public WsEdmoActiveCountriesResponse createWsEdmoActiveCountriesResponse() {
        return new WsEdmoActiveCountriesResponse();
    }

    public WsEdmoGetListResponse createWsEdmoGetListResponse() {
        return new WsEdmoGetListResponse();
    }

    public WsEdmoGetQueryResponse createWsEdmoGetQueryResponse() {
        return new WsEdmoGetQueryResponse();
    }

}
