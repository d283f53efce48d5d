package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the company's data server, which can't be had here. On 127.0.0.1 it answers GET
 * get_do.php and get_dof_fattenings.php with the JSON of the files get_do.json and
 * get_dof_fattenings.json in the folder it was started with, read at each request; anything else,
 * or a missing file, is 404.
 *
 * Run: java dataserver.DataServer FOLDER [PORT]; point the app at the base URL it prints through
 * the preference AppVar.SHARED_PREFERENCES_URL_SERVER.
 */
public class DataServer {

    private static final String[] SCRIPTS = {"get_do.php", "get_dof_fattenings.php"};

    private final HttpServer server;

    public DataServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String script = exchange.getRequestURI().getPath().substring(1);
                File json = new File(folder, script.replace(".php", ".json"));
                byte[] body = new byte[0];
                int status = 404;
                if ("GET".equals(exchange.getRequestMethod()) && isScript(script) && json.isFile()) {
                    body = Files.readAllBytes(json.toPath());
                    status = 200;
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    private static boolean isScript(String name) {
        for (String script : SCRIPTS) {
            if (script.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DataServer dataServer = new DataServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println(dataServer.getBaseUrl());
    }
}
