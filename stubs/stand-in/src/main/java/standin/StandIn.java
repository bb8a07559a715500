package standin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the remote services, which cannot be reached from here: one HTTP server on
 * 127.0.0.1 that a program reaches through the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT). It gets each request with its whole URL and
 * dispatches on the path. Every answer is computed from the files of the data folder.
 */
public class StandIn {

    private static HttpServer server = null;

    /**
     * Starts the stand-in on 127.0.0.1:port.
     *
     * @param port the port, 0 for any free one
     * @param data the data folder
     * @return the port it listens on
     */
    public static int start(int port, File data) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        Endpoint.create(new NvsService(new File(data, "nvs2.xml"))).publish(server.createContext("/vocab2"));
        Endpoint.create(new VersionService(new File(data, "software-versions.properties")))
                .publish(server.createContext("/SoftwareVersionSoap/SoftwareVersionWebService"));
        Endpoint.create(new CsrService(new File(data, "csr.xml"))).publish(server.createContext("/axis2/services/CSR2"));
        File files = new File(data, "files");
        server.createContext("/", exchange -> serveFile(files, exchange));
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * The catalogues, served as files: the path of a request names a file under files/ of the
     * data folder; 404 when there is none.
     */
    private static void serveFile(File files, HttpExchange exchange) throws IOException {
        File file = new File(files, exchange.getRequestURI().getPath());
        if (file.isFile()) {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * java -jar stand-in.jar PORT DATA_FOLDER
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage : java -jar stand-in.jar <port> <data folder>");
            System.exit(1);
        }
        int port = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in listening on 127.0.0.1:" + port);
    }
}
