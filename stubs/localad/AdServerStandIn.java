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

/**
 * Stand-in for the app's ad server (https://localads.example/localadservice/, another party's
 * server that can't be had), run on this machine:
 *   POST .../updatedownloadcount.php  (packagename) -> {"success":1}, counted in countPosts
 *   POST .../adconfig.php             (packagename) -> stubs/adconfig.json, with {base} replaced
 *                                                      by this server's base URL as the app reached it
 *   GET  any other page                               -> a small HTML page naming it (game/promo pages)
 * Point the app at it with MyApplication.adServerUrl = server.baseUrl().
 * Run alone: java localad.AdServerStandIn [port]  (from the project directory)
 */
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
        String type = "application/json";
        String body;
        if (path.endsWith("/updatedownloadcount.php")) {
            countPosts.incrementAndGet();
            body = "{\"success\":1}";
        } else if (path.endsWith("/adconfig.php")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/localadservice/";
            body = new String(Files.readAllBytes(Paths.get("stubs/adconfig.json")), StandardCharsets.UTF_8).replace("{base}", base);
        } else {
            type = "text/html";
            body = "<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1><p>Stand-in page of the ad server.</p></body></html>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AdServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ad server stand-in at " + standIn.baseUrl());
    }
}
