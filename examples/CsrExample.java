/*
 * Command-line client that builds the CSR2 port proxy once and makes seven calls through it. Four
 * calls list cruises, by EDMO code, by ship code, by date range and by revision date. Two fetch
 * records, by CSRREF and by cruise ID plus collate code, and each answer is printed under a
 * heading. A final lookup of an unknown reference expects a service fault and prints its message.
 * Every call follows the same steps: create a request bean, set its fields, pass it to the port,
 * and read the result getter of the response.
 */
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
 * Calls the six operations of the cruise summary report service and prints their answers; with
 * the stand-in, through the proxy setting:
 *
 * java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080 -cp "001_de/target/sylafen.jar:001_de/target/lib/*" examples/CsrExample.java
 */
public class CsrExample {
    public static void main(String[] args) throws Exception {
        // This one port proxy serves every call below.
        WsCSRPortType csr = new CSR2().getWsCSRPort();

        GetListByEdmoCodeRequest byEdmo = new GetListByEdmoCodeRequest();
        byEdmo.setEdmoCode("486");
        System.out.println("EDMO code 486:\n" + csr.getListByEdmoCode(byEdmo).getGetListByEdmoResult());

        GetListByShipCodeRequest byShip = new GetListByShipCodeRequest();
        byShip.setShipCode("06PE");
        System.out.println("ship code 06PE:\n" + csr.getListByShipCode(byShip).getGetListByShipCodeResult());

        GetListByTempExtentRequest byExtent = new GetListByTempExtentRequest();
        // Begin and end are passed as year-month-day text, not as date objects.
        byExtent.setBegin("2001-03-15");
        byExtent.setEnd("2002-04-10");
        System.out.println("cruises between 2001-03-15 and 2002-04-10:\n" + csr.getListByTempExtent(byExtent).getGetListByTempExtentResult());

        GetListByRevisionDateRequest byRevision = new GetListByRevisionDateRequest();
        byRevision.setBegin("2012-01-01");
        System.out.println("revised since 2012-01-01:\n" + csr.getListByRevisionDate(byRevision).getGetListByRevisionDateResult());

        GetRecordByCSRREFRequest byRef = new GetRecordByCSRREFRequest();
        byRef.setCsrref("20030004");
        System.out.println("CSRREF 20030004:\n" + csr.getRecordByCSRREF(byRef).getGetRecordByCSRREFResult());

        GetRecordByIDRequest byId = new GetRecordByIDRequest();
        byId.setCruiseId("CD-2002-04");
        byId.setCollateCode("74DS");
        System.out.println("cruise CD-2002-04, collate code 74DS:\n" + csr.getRecordByID(byId).getGetRecordByIDResult());

        // The CSRREF request bean is reused with a new reference. Only CSRError_Exception is
        // caught here, so any other failure leaves main through its throws clause.
        byRef.setCsrref("99999999");
        try {
            csr.getRecordByCSRREF(byRef);
        } catch (CSRError_Exception ex) {
            // getFaultInfo returns the fault detail bean, and its message is printed instead of a
            // stack trace.
            System.out.println("CSRREF 99999999: " + ex.getFaultInfo().getMessage());
        }
    }
}
