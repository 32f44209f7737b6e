/*
 * Stand-in for the app's two servers, which cannot be reached here: the chapter API under
 * /shabadapi/ (Constants.v2url) and the media server's lists under /granth/granth/
 * (Shabad_apiService.ENDPOINT). It answers their requests from a data file of books, chapters and
 * albums (stubs/granth-data.json).
 */
package com.obdeza.granth.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GranthServer {
    private final HttpServer server;
    private final JsonObject data;
    /** Every request path answered, in order, for tests that check whether the app asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Starts on this port of the loopback address (0 for any free one) with this data file.
     */
    public GranthServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(read(exchange.getRequestBody())));
        JsonElement answer;
        if (path.endsWith("/shabad_bybookid/")) {
            answer = chapters(params.get("bookid"));
        } else if (path.endsWith("/get_shabaddetail/")) {
            answer = chapterDetail(params.get("shabadid"));
        } else if (path.equals("/granth/granth/booklist.php")) {
            answer = listed("books", "chapters");
        } else if (path.equals("/granth/granth/albumlist.php")) {
            answer = listed("albums", "files");
        } else if (path.equals("/granth/granth/songlist.php")) {
            answer = files(params.get("sAlbumName"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The entries of one data array without their nested part, as the list endpoints give them:
     * books without chapters for booklist.php, albums without files for albumlist.php.
     */
    private JsonArray listed(String array, String nested) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(array)) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.remove(nested);
            list.add(entry);
        }
        return list;
    }

    private JsonObject chapters(String bookId) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("books")) {
            JsonObject book = element.getAsJsonObject();
            if (book.get("sBookId").getAsString().equals(bookId)) {
                JsonArray list = new JsonArray();
                for (JsonElement chapter : book.getAsJsonArray("chapters")) {
                    JsonObject entry = chapter.getAsJsonObject().deepCopy();
                    entry.remove("chapter_desc");
                    entry.addProperty("book_id", bookId);
                    list.add(entry);
                }
                answer.addProperty("success", 1);
                answer.add("shabadlist", list);
                return answer;
            }
        }
        answer.addProperty("success", 0);
        return answer;
    }

    private JsonObject chapterDetail(String chPk) {
        JsonObject answer = new JsonObject();
        for (JsonElement book : data.getAsJsonArray("books")) {
            for (JsonElement element : book.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                if (chapter.get("ch_pk").getAsString().equals(chPk)) {
                    JsonObject detail = new JsonObject();
                    detail.add("ch_pk", chapter.get("ch_pk"));
                    detail.add("chapter_desc", chapter.get("chapter_desc"));
                    JsonArray list = new JsonArray();
                    list.add(detail);
                    answer.addProperty("success", 1);
                    answer.add("shabaddetail", list);
                    return answer;
                }
            }
        }
        answer.addProperty("success", 0);
        return answer;
    }

    /** The file paths of the album at this path; none for an unknown one. */
    private JsonArray files(String albumPath) {
        for (JsonElement element : data.getAsJsonArray("albums")) {
            JsonObject album = element.getAsJsonObject();
            if (album.get("sAlbumPath").getAsString().equals(albumPath)) {
                return album.getAsJsonArray("files");
            }
        }
        return new JsonArray();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
