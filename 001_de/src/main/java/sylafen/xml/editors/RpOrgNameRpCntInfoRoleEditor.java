package sylafen.xml.editors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

import sylafen.xml.ISOException;
import sylafen.xml.fragments.CitRespParty4originator;
import sylafen.xml.vocabulary.ListUpdater;

/**
 * Editor of a responsible party: maps an organisation of the local EDMO list.
 */
public class RpOrgNameRpCntInfoRoleEditor implements XmlComponentEditor {

    /**
     * The organisations of the EDMO list, read once for all editors.
     */
    private static List<CitRespParty4originator> organisations = null;

    private boolean inUse = false;
    private CitRespParty4originator mappedCitRespParty = new CitRespParty4originator();

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    private static synchronized List<CitRespParty4originator> getOrganisations() throws ISOException {
        if (organisations == null) {
            File file = ListUpdater.getListFile("SDN", "EDMO");
            // Filled in a local list and stored only when parsing succeeds, so a failure leaves
            // the cache null and the next call retries.
            List<CitRespParty4originator> list = new ArrayList<>();
            try {
                NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("citRespParty");
                for (int i = 0; i < nodes.getLength(); i++) {
                    CitRespParty4originator citRespParty = new CitRespParty4originator();
                    citRespParty.set(nodes.item(i));
                    list.add(citRespParty);
                }
            } catch (Exception ex) {
                // Any parse or read error becomes an ISOException naming the file.
                throw new ISOException(file + " : " + ex.getMessage());
            }
            organisations = list;
        }
        return organisations;
    }

    /**
     * Maps the organisation of the EDMO list with the given name, or, by code, the one whose
     * identifier is SDN:EDMO::edmoCode; an organisation not in the list maps to an empty one.
     */
    public void mapping(String name, String edmoCode, boolean byCode) throws ISOException {
        mappedCitRespParty = new CitRespParty4originator();
        // A party not found keeps this one, with organisation name "".
        mappedCitRespParty.getRpOrgName().setContent("");
        for (CitRespParty4originator citRespParty : getOrganisations()) {
            // By code, edmoCode "486" matches the identifier "SDN:EDMO::486"; by name, name must
            // not be null.
            if (byCode ? ("SDN:EDMO::" + edmoCode).equals(citRespParty.getRpOrgName().getSDNIdent4rpOrgName().getValue())
                    : name.equals(citRespParty.getRpOrgName().getContent())) {
                // The list's own object, not a copy: changes to it show in later mappings until
                // the list is read again.
                mappedCitRespParty = citRespParty;
                break;
            }
        }
    }

    public CitRespParty4originator getMappedCitRespParty() {
        return mappedCitRespParty;
    }

    /**
     * The EDMO list is read again at the next mapping.
     */
    @Override
    public void syncVocabulary() {
        // The lock of getOrganisations, so the cache is never cleared while it is being filled.
        synchronized (RpOrgNameRpCntInfoRoleEditor.class) {
            organisations = null;
        }
    }
}
