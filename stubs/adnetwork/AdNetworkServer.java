/*
 * Stand-in for the app-list server behind AppConfig.tickToStartUrl and AppConfig.exitUrl, which
 * cannot be had here: a small HTTP server on 127.0.0.1 and a free port, serving this folder.
 * GET /network/api/getNetWork.php?Account_Type=T answers the list file T.json, with {server}
 * replaced by its own address; GET /<file> answers that file (the icons); all else gets 404.
 */
package adnetwork;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdNetworkServer {
    private final File folder;
    private final HttpServer server;

    public AdNetworkServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The list address for an account type, in the form of AppConfig's. */
    public String listUrl(String type) {
        return address() + "/network/api/getNetWork.php?Account_Id=11&Account_Type=" + type;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        if (path.equals("/network/api/getNetWork.php") && query != null) {
            for (String parameter : query.split("&")) {
                File list = new File(folder, parameter.substring(parameter.indexOf('=') + 1) + ".json");
                if (parameter.startsWith("Account_Type=") && list.isFile()) {
                    body = new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8)
                            .replace("{server}", address()).getBytes(StandardCharsets.UTF_8);
                }
            }
        } else if (new File(folder, path).isFile()) {
            body = Files.readAllBytes(new File(folder, path).toPath());
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }
}
