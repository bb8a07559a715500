package integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.peldevia.seadata.axis2.services.CSR2;
import de.peldevia.seadata.axis2.services.CSRError_Exception;
import de.peldevia.seadata.axis2.services.GetListByEdmoCodeRequest;
import de.peldevia.seadata.axis2.services.GetListByRevisionDateRequest;
import de.peldevia.seadata.axis2.services.GetListByShipCodeRequest;
import de.peldevia.seadata.axis2.services.GetListByTempExtentRequest;
import de.peldevia.seadata.axis2.services.GetRecordByCSRREFRequest;
import de.peldevia.seadata.axis2.services.GetRecordByIDRequest;
import de.peldevia.seadata.axis2.services.WsCSRPortType;

/**
 * The CSR2 client against the cruise summary report service stand-in.
 */
class CsrServiceTest {

    static WsCSRPortType csr;

    @BeforeAll
    static void client() throws Exception {
        int port = StandInSupport.start();
        csr = new CSR2(new URL("http://127.0.0.1:" + port + "/axis2/services/CSR2?wsdl")).getWsCSRPort();
    }

    /**
     * The references of the reports in an answer.
     */
    static List<String> refs(String answer) {
        Matcher matcher = Pattern.compile(" ref=\"(\\d+)\"").matcher(answer);
        return matcher.results().map(m -> m.group(1)).collect(Collectors.toList());
    }

    @Test
    void listByEdmoCodeHoldsThatLaboratorysReports() throws Exception {
        GetListByEdmoCodeRequest request = new GetListByEdmoCodeRequest();
        request.setEdmoCode("486");
        assertEquals(List.of("20010001", "20020003"), refs(csr.getListByEdmoCode(request).getGetListByEdmoResult()));
    }

    @Test
    void listByShipCode() throws Exception {
        GetListByShipCodeRequest request = new GetListByShipCodeRequest();
        request.setShipCode("35LA");
        assertEquals(List.of("20030004"), refs(csr.getListByShipCode(request).getGetListByShipCodeResult()));
    }

    @Test
    void listByTemporalExtentKeepsTheOverlappingReports() throws Exception {
        GetListByTempExtentRequest request = new GetListByTempExtentRequest();
        request.setBegin("2001-03-20");
        request.setEnd("2002-04-10");
        assertEquals(List.of("20010001", "20010002", "20020003"), refs(csr.getListByTempExtent(request).getGetListByTempExtentResult()));
        request.setEnd("2002-04");
        assertThrows(CSRError_Exception.class, () -> csr.getListByTempExtent(request));
    }

    @Test
    void listByRevisionDateKeepsTheReportsRevisedSince() throws Exception {
        GetListByRevisionDateRequest request = new GetListByRevisionDateRequest();
        request.setBegin("2012-01-15");
        assertEquals(List.of("20010002", "20030004"), refs(csr.getListByRevisionDate(request).getGetListByRevisionDateResult()));
    }

    @Test
    void recordByCsrrefOrItsFault() throws Exception {
        GetRecordByCSRREFRequest request = new GetRecordByCSRREFRequest();
        request.setCsrref("20030004");
        String record = csr.getRecordByCSRREF(request).getGetRecordByCSRREFResult();
        assertTrue(record.contains("cruise_id=\"LA-2003-02\"") && record.contains("edmo_code=\"1051\""), record);

        request.setCsrref("99999999");
        CSRError_Exception fault = assertThrows(CSRError_Exception.class, () -> csr.getRecordByCSRREF(request));
        assertEquals("no cruise summary report 99999999", fault.getFaultInfo().getMessage());
    }

    @Test
    void recordByCruiseIdAndCollateCode() throws Exception {
        GetRecordByIDRequest request = new GetRecordByIDRequest();
        request.setCruiseId("CD-2002-04");
        request.setCollateCode("74DS");
        assertEquals(List.of("20020003"), refs(csr.getRecordByID(request).getGetRecordByIDResult()));
        request.setCollateCode("06PE");
        assertThrows(CSRError_Exception.class, () -> csr.getRecordByID(request));
    }
}
