/*
 * Stand-in for the app's public data servers, which can't be reached here: the Juhe
 * today-in-history calls (queryEvent, queryDetail) and the ShowAPI news calls (109-34 channel
 * list, 109-35 news of a channel by page), answered from the data file named on the command line;
 * any other request gets 404. The app reaches it through the JVM's proxy settings
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), with its own URLs unchanged.
 *
 * Usage: ApiServer DATA_FILE [PORT]   (see sample.json beside this file for the data's shape)
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    private final JsonObject data;

    public ApiServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("ApiServer on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves the data file on 127.0.0.1 at port (0 picks a free one). */
    public static HttpServer start(String dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        final ApiServer api = new ApiServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> api.handle(exchange));
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer = null;
        if (path.equals("/todayOnhistory/queryEvent.php")) {
            answer = events(query.get("date"));
        } else if (path.equals("/todayOnhistory/queryDetail.php")) {
            answer = detail(query.get("e_id"));
        } else if (path.equals("/109-34")) {
            answer = channels();
        } else if (path.equals("/109-35")) {
            answer = news(query.get("channelId"), query.get("page"));
        }
        byte[] body = (answer == null ? "not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    /** The events whose "day" is date (M/D), each with day, date, title and e_id. */
    JsonObject events(String date) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (event.get("day").getAsString().equals(date)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"day", "date", "title", "e_id"}) {
                    item.add(key, event.get(key));
                }
                result.add(item);
            }
        }
        return juhe("success", result);
    }

    /** The event of that e_id with its content and pictures; reason "not found" when there is none. */
    JsonObject detail(String id) {
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (event.get("e_id").getAsString().equals(id)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"e_id", "title", "content", "picUrl"}) {
                    item.add(key, event.get(key));
                }
                item.addProperty("picNo", String.valueOf(event.getAsJsonArray("picUrl").size()));
                JsonArray result = new JsonArray();
                result.add(item);
                return juhe("success", result);
            }
        }
        return juhe("not found", null);
    }

    private static JsonObject juhe(String reason, JsonArray result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("reason", reason);
        answer.add("result", result);
        answer.addProperty("error_code", result == null ? 1 : 0);
        return answer;
    }

    JsonObject channels() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = new JsonObject();
            channel.add("channelId", element.getAsJsonObject().get("channelId"));
            channel.add("name", element.getAsJsonObject().get("name"));
            list.add(channel);
        }
        JsonObject body = new JsonObject();
        body.add("channelList", list);
        return showapi(body);
    }

    /** Page page (from 1) of the channel's news, pageSize items a page; null for an unknown channel. */
    JsonObject news(String channelId, String page) {
        int size = data.get("pageSize").getAsInt();
        int current = page == null ? 1 : Integer.parseInt(page);
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            if (channel.get("channelId").getAsString().equals(channelId)) {
                JsonArray all = channel.getAsJsonArray("news");
                JsonArray contentlist = new JsonArray();
                for (int i = (current - 1) * size; i >= 0 && i < Math.min(all.size(), current * size); i++) {
                    contentlist.add(all.get(i));
                }
                JsonObject pagebean = new JsonObject();
                pagebean.addProperty("allPages", (all.size() + size - 1) / size);
                pagebean.addProperty("currentPage", current);
                pagebean.addProperty("allNum", all.size());
                pagebean.addProperty("maxResult", size);
                pagebean.add("contentlist", contentlist);
                JsonObject body = new JsonObject();
                body.add("pagebean", pagebean);
                return showapi(body);
            }
        }
        return null;
    }

    private static JsonObject showapi(JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("showapi_res_code", 0);
        answer.addProperty("showapi_res_error", "");
        answer.add("showapi_res_body", body);
        return answer;
    }
}
