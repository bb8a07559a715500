package standin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import javax.jws.WebService;

import software.version.SoftwareState;
import software.version.SoftwareState.STATE;
import software.version.SoftwareVersionClient;
import software.version.SoftwareVersionWebService;

/**
 * Stand-in for the software version service: compares the version asked with the latest version
 * of that software in a data file (software-versions.properties, software=latest version).
 */
@WebService(serviceName = "SoftwareVersionWebService", portName = "SoftwareVersionWebServicePort",
        targetNamespace = SoftwareVersionClient.NAMESPACE, endpointInterface = "software.version.SoftwareVersionWebService")
public class VersionService implements SoftwareVersionWebService {

    private final File data;

    public VersionService(File data) {
        this.data = data;
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers: 4.9 &lt; 4.10.
     */
    static int compare(String a, String b) {
        String[] as = a.split("\\."), bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            String x = i < as.length ? as[i] : "0", y = i < bs.length ? bs[i] : "0";
            int c = x.matches("\\d+") && y.matches("\\d+") ? Integer.compare(Integer.parseInt(x), Integer.parseInt(y)) : x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public SoftwareState getSoftwareState(String software, String version) {
        Properties latest = new Properties();
        try (Reader reader = new FileReader(data)) {
            latest.load(reader);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        String last = latest.getProperty(software);
        if (last == null) {
            return new SoftwareState(STATE.UNKNOWN_SOFTWARE, software + " is not a known software");
        }
        if (compare(version, last) < 0) {
            return new SoftwareState(STATE.OLD_VERSION, software + " " + version + " is an old version, version " + last + " is available");
        }
        return new SoftwareState(STATE.LAST_VERSION, software + " " + version + " is the last version");
    }
}
