/*
 * Stand-in for the diet and tips server the app downloads from, which is not part of these
 * sources: the JDK's HTTP server on this machine's loopback address, serving the files of a data
 * folder to GET and POST alike, 404 for anything else. In a_dieta it turns each diet's "path" into
 * a full URL on its own address, as the app POSTs to that path.
 */
package dietserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class DietServer {

    private final HttpServer server;
    private final Path data;

    public DietServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        Path file = data.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        int status = 404;
        byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
        if (file.startsWith(data) && Files.isRegularFile(file)) {
            status = 200;
            body = Files.readAllBytes(file);
            if (file.getFileName().toString().equals("a_dieta")) {
                String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                body = new String(body, StandardCharsets.UTF_8)
                        .replaceAll("(\"path\"\\s*:\\s*\")", "$1" + base).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
