// Stand-in for the app's content server at app-server.example. Serves, from a root folder with
// the subfolders frames/ and stickers/:
//   /frames/couple/love -> {"cpl_love":[urls]}   (the files now in frames/, sorted by name)
//   /frames/Sticker     -> {"sticker":[urls]}    (the files now in stickers/, sorted by name)
//   /files/frames/<name>, /files/stickers/<name> -> the image files
// with urls http://app-server.example/files/<folder>/<name>. The folders are listed at each
// request. The app reaches it through the JVM's http.proxyHost/http.proxyPort, so requests come
// with absolute URIs; only their path is read.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentServer {
    public static final String HOST = "app-server.example";

    private final File root;
    private HttpServer server;

    public ContentServer(File root) {
        this.root = root;
    }

    /** Starts on 127.0.0.1 at the port (0: any free port). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("/frames/couple/love".equals(path)) {
            sendList(exchange, "cpl_love", "frames");
        } else if ("/frames/Sticker".equals(path)) {
            sendList(exchange, "sticker", "stickers");
        } else if (path != null && path.startsWith("/files/frames/")) {
            sendFile(exchange, "frames", path.substring("/files/frames/".length()));
        } else if (path != null && path.startsWith("/files/stickers/")) {
            sendFile(exchange, "stickers", path.substring("/files/stickers/".length()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private void sendList(HttpExchange exchange, String key, String folder) throws IOException {
        List<String> names = new ArrayList<>();
        File[] files = new File(root, folder).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    names.add(f.getName());
                }
            }
        }
        Collections.sort(names);
        StringBuilder json = new StringBuilder("{\"").append(key).append("\":[");
        for (int k = 0; k < names.size(); k++) {
            if (k > 0) {
                json.append(',');
            }
            json.append('"').append("http://").append(HOST).append("/files/").append(folder)
                    .append('/').append(names.get(k)).append('"');
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes("UTF-8"));
    }

    private void sendFile(HttpExchange exchange, String folder, String name) throws IOException {
        File file = new File(new File(root, folder), name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        String type = name.toLowerCase().endsWith(".png") ? "image/png"
                : (name.toLowerCase().endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Starts on the port args[0] (default 0) with stubs/content as root and prints the port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ContentServer server = new ContentServer(new File("stubs/content"));
        server.start(port);
        System.out.println(server.port());
    }
}
