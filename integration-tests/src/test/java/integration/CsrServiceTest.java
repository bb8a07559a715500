/*
 * Fetches the CSR2 WSDL from the StandIn server on the port that start returns, and builds the
 * client port from it. It then lists the records for EDMO code 486 and compares their refs in
 * order. Last, it asks for an unknown ref and checks the CSRError fault and its message.
 */
package integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URL;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import de.peldevia.seadata.axis2.services.CSR2;
import de.peldevia.seadata.axis2.services.CSRError_Exception;
import de.peldevia.seadata.axis2.services.GetListByEdmoCodeRequest;
import de.peldevia.seadata.axis2.services.GetRecordByCSRREFRequest;
import de.peldevia.seadata.axis2.services.WsCSRPortType;

/**
 * The CSR2 client against the cruise summary report service stand-in.
 */
class CsrServiceTest {

    @Test
    void listByEdmoCodeAndTheFaultOfAnUnknownRecord() throws Exception {
        int port = StandInSupport.start();
        // The URL uses the server port directly rather than the proxy.
        WsCSRPortType csr = new CSR2(new URL("http://127.0.0.1:" + port + "/axis2/services/CSR2?wsdl")).getWsCSRPort();

        GetListByEdmoCodeRequest list = new GetListByEdmoCodeRequest();
        list.setEdmoCode("486");
        String answer = csr.getListByEdmoCode(list).getGetListByEdmoResult();
        // Collects the ref attribute values in document order; the leading space in the pattern
        // keeps out attributes whose names only end in "ref".
        assertEquals(List.of("20010001", "20020003"),
                Pattern.compile(" ref=\"(\\d+)\"").matcher(answer).results().map(m -> m.group(1)).collect(Collectors.toList()));

        GetRecordByCSRREFRequest record = new GetRecordByCSRREFRequest();
        record.setCsrref("99999999");
        CSRError_Exception fault = assertThrows(CSRError_Exception.class, () -> csr.getRecordByCSRREF(record));
        // getFaultInfo gives the CSRError detail, whose message is the text the server set.
        assertEquals("no cruise summary report 99999999", fault.getFaultInfo().getMessage());
    }
}
