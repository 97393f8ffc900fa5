/*
 * Backend replacement: stands for CallPeri's server, which can't be had here. A small program on
 * the JDK's HTTP server, serving the data folder beside it:
 *   GET /user/<openid>   users/<openid>.json (404 when there is none); ${base} in it stands for
 *                        this server's own address
 *   GET /version         the latest versionCode, from the file version
 *   GET /<name>          the file <name>, such as app-release.apk or avatar.png
 * Run: java stubs/backend/Backend.java PORT [DATA_FOLDER]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Backend {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        String base = "http://127.0.0.1:" + port;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = null;
            if (path.matches("/user/[\\w-]+")) {
                file = data.resolve("users").resolve(path.substring(6) + ".json");
            } else if (path.matches("/[\\w-]+(\\.\\w+)?")) {
                file = data.resolve(path.substring(1));
            }
            if (file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/user/")) {
                send(exchange, 200, Files.readString(file).replace("${base}", base).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, Files.readAllBytes(file));
            }
        });
        server.start();
        System.out.println("backend replacement on " + base + ", data " + data.toAbsolutePath());
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
