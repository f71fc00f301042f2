/**
 * Stand-in for the app's ad server (https://localads.example/localadservice/, another party's
 * server that can't be had), run on this machine:
 *   POST .../updatedownloadcount.php  (packagename) -> {"success":1}, counted in countPosts
 *   POST .../adconfig.php             (packagename) -> stubs/adconfig.json, with {base} replaced
 *                                                      by this server's base URL as the app reached it
 * Point the app at it with MyApplication.adServerUrl = server.baseUrl().
 */
package localad;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServerStandIn implements HttpHandler {
    public final AtomicInteger countPosts = new AtomicInteger();
    public HttpServer server;

    public static AdServerStandIn start(int port) throws IOException {
        AdServerStandIn standIn = new AdServerStandIn();
        standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.createContext("/localadservice/", standIn);
        standIn.server.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/localadservice/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.endsWith("/updatedownloadcount.php")) {
            countPosts.incrementAndGet();
            body = "{\"success\":1}";
        } else if (path.endsWith("/adconfig.php")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/localadservice/";
            body = new String(Files.readAllBytes(Paths.get("stubs/adconfig.json")), StandardCharsets.UTF_8).replace("{base}", base);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
