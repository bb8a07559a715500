package standin;

import java.io.File;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.jws.WebService;
import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import de.peldevia.seadata.axis2.services.CSRError;
import de.peldevia.seadata.axis2.services.CSRError_Exception;
import de.peldevia.seadata.axis2.services.GetListByEdmoCodeRequest;
import de.peldevia.seadata.axis2.services.GetListByEdmoCodeResponse;
import de.peldevia.seadata.axis2.services.GetListByRevisionDateRequest;
import de.peldevia.seadata.axis2.services.GetListByRevisionDateResponse;
import de.peldevia.seadata.axis2.services.GetListByShipCodeRequest;
import de.peldevia.seadata.axis2.services.GetListByShipCodeResponse;
import de.peldevia.seadata.axis2.services.GetListByTempExtentRequest;
import de.peldevia.seadata.axis2.services.GetListByTempExtentResponse;
import de.peldevia.seadata.axis2.services.GetRecordByCSRREFRequest;
import de.peldevia.seadata.axis2.services.GetRecordByCSRREFResponse;
import de.peldevia.seadata.axis2.services.GetRecordByIDRequest;
import de.peldevia.seadata.axis2.services.GetRecordByIDResponse;
import de.peldevia.seadata.axis2.services.WsCSRPortType;

/**
 * Stand-in for the cruise summary report service (CSR2): answers from the reports of a data file
 * (csr.xml). A list is the XML of the reports that match, a record the XML of one report; an
 * unknown record or a malformed date (yyyy-MM-dd) is a CSRError fault.
 */
@WebService(serviceName = "CSR2", portName = "wsCSRPort", targetNamespace = "http://seadata.peldevia.de/axis2/services/",
        endpointInterface = "de.peldevia.seadata.axis2.services.WsCSRPortType")
public class CsrService implements WsCSRPortType {

    /**
     * A cruise summary report.
     */
    @XmlRootElement(name = "csr")
    public static class Report {
        @XmlAttribute public String ref;
        @XmlAttribute(name = "cruise_id") public String cruiseId;
        @XmlAttribute(name = "collate_code") public String collateCode;
        @XmlAttribute(name = "ship_code") public String shipCode;
        @XmlAttribute(name = "edmo_code") public String edmoCode;
        @XmlAttribute public String begin;
        @XmlAttribute public String end;
        @XmlAttribute public String revision;
        @XmlAttribute public String title;
    }

    /**
     * The data file, and the form of a list answer.
     */
    @XmlRootElement(name = "csr_list")
    public static class Reports {
        @XmlElement(name = "csr")
        public List<Report> reports = new ArrayList<>();
    }

    private final File data;

    public CsrService(File data) {
        this.data = data;
    }

    private static String xml(Object answer) {
        StringWriter writer = new StringWriter();
        JAXB.marshal(answer, writer);
        return writer.toString();
    }

    private String list(Predicate<Report> test) {
        Reports answer = new Reports();
        for (Report report : JAXB.unmarshal(data, Reports.class).reports) {
            if (test.test(report)) {
                answer.reports.add(report);
            }
        }
        return xml(answer);
    }

    private String record(Predicate<Report> test, String what) throws CSRError_Exception {
        for (Report report : JAXB.unmarshal(data, Reports.class).reports) {
            if (test.test(report)) {
                return xml(report);
            }
        }
        throw fault("no cruise summary report " + what);
    }

    private static CSRError_Exception fault(String message) {
        CSRError error = new CSRError();
        error.setMessage(message);
        return new CSRError_Exception(message, error);
    }

    private static LocalDate date(String date) throws CSRError_Exception {
        try {
            return LocalDate.parse(date);
        } catch (DateTimeParseException | NullPointerException ex) {
            throw fault("malformed date " + date + ", yyyy-MM-dd expected");
        }
    }

    @Override
    public GetListByEdmoCodeResponse getListByEdmoCode(GetListByEdmoCodeRequest request) {
        GetListByEdmoCodeResponse response = new GetListByEdmoCodeResponse();
        response.setGetListByEdmoResult(list(r -> r.edmoCode.equals(request.getEdmoCode())));
        return response;
    }

    @Override
    public GetListByShipCodeResponse getListByShipCode(GetListByShipCodeRequest request) {
        GetListByShipCodeResponse response = new GetListByShipCodeResponse();
        response.setGetListByShipCodeResult(list(r -> r.shipCode.equals(request.getShipCode())));
        return response;
    }

    /**
     * The reports whose cruise overlaps begin..end.
     */
    @Override
    public GetListByTempExtentResponse getListByTempExtent(GetListByTempExtentRequest request) throws CSRError_Exception {
        LocalDate begin = date(request.getBegin());
        LocalDate end = date(request.getEnd());
        GetListByTempExtentResponse response = new GetListByTempExtentResponse();
        response.setGetListByTempExtentResult(list(r -> !LocalDate.parse(r.begin).isAfter(end) && !LocalDate.parse(r.end).isBefore(begin)));
        return response;
    }

    /**
     * The reports revised on begin or later.
     */
    @Override
    public GetListByRevisionDateResponse getListByRevisionDate(GetListByRevisionDateRequest request) throws CSRError_Exception {
        LocalDate begin = date(request.getBegin());
        GetListByRevisionDateResponse response = new GetListByRevisionDateResponse();
        response.setGetListByRevisionDateResult(list(r -> !LocalDate.parse(r.revision).isBefore(begin)));
        return response;
    }

    @Override
    public GetRecordByCSRREFResponse getRecordByCSRREF(GetRecordByCSRREFRequest request) throws CSRError_Exception {
        GetRecordByCSRREFResponse response = new GetRecordByCSRREFResponse();
        response.setGetRecordByCSRREFResult(record(r -> r.ref.equals(request.getCsrref()), request.getCsrref()));
        return response;
    }

    @Override
    public GetRecordByIDResponse getRecordByID(GetRecordByIDRequest request) throws CSRError_Exception {
        GetRecordByIDResponse response = new GetRecordByIDResponse();
        response.setGetRecordByIDResult(record(r -> r.cruiseId.equals(request.getCruiseId()) && r.collateCode.equals(request.getCollateCode()),
                request.getCruiseId() + " " + request.getCollateCode()));
        return response;
    }
}
