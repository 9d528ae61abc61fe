package searchsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the video search site that the category pages read, which can't be reached here.
 * It answers GET /search_video/q_keyword on 127.0.0.1 with a page made from the videos of
 * stubs/searchsite/videos.tsv (category, kind, title, image URL, video URL, online time) whose
 * category is the keyword: kind s as s_vd blocks, kind v as v blocks inside an items container.
 * The app keeps the real URL; the JVM's HTTP proxy settings point it here.
 */
public class SearchSite implements HttpHandler {
    private static final String PATH = "/search_video/q_";

    /**
     * Starts the site on a free port and points http.proxyHost and http.proxyPort at it.
     */
    public static HttpServer startAsProxy() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, new SearchSite());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The proxied request line holds the whole URL; getPath gives its decoded path.
        String keyword = exchange.getRequestURI().getPath().substring(PATH.length());
        List<String> rows = Files.readAllLines(Paths.get("stubs/searchsite/videos.tsv"), StandardCharsets.UTF_8);
        StringBuilder sVd = new StringBuilder();
        StringBuilder v = new StringBuilder();
        for (String row : rows) {
            String[] f = row.split("\t");
            if (!f[0].equals(keyword)) {
                continue;
            }
            if (f[1].equals("s")) {
                sVd.append("<div class=\"s_vd\"><div class=\"s_thumb\"><div class=\"s_target\"><img src=\"").append(f[3])
                        .append("\"></div><div class=\"s_overlay\"><div class=\"s_tagrb\"><span class=\"s_time\">").append(f[5])
                        .append("</span></div></div></div><div class=\"s_title\"><a title=\"").append(f[2]).append("\">").append(f[2])
                        .append("</a></div><div class=\"s_link\"><a href=\"").append(f[4]).append("\">播放</a></div></div>\n");
            } else {
                v.append("<div class=\"v\"><div class=\"v_thumb\"><img src=\"").append(f[3])
                        .append("\"></div><div class=\"v_link\"><a href=\"").append(f[4]).append("\" title=\"").append(f[2])
                        .append("\"></a></div><div class=\"v_time\"><span class=\"num\">").append(f[5]).append("</span></div></div>\n");
            }
        }
        byte[] page = ("<html><body>\n" + sVd + "<div class=\"items\">\n" + v + "</div>\n</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}
