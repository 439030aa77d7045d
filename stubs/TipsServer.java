/*
 * Stand-in for the tips web service that Utils.link names, which does not exist here: a small HTTP
 * server that answers the app's POST requests from one JSON data file. The file is one object:
 * "match" holds signal records, "historicalData" success-rate records, with the field names that
 * CSignals and CHistoricalData read.
 *
 * Start: java -cp GSON_JAR stubs/TipsServer.java PORT DATA_FILE SECURITY_CODE
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TipsServer {

    /** Starts the server on this machine's loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, String dataFile, final String securityCode) throws IOException {
        final JsonObject data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JsonElement request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonElement code = request.isJsonObject() ? request.getAsJsonObject().get("securityCode") : null;
            JsonArray records = answer(data, exchange.getRequestMethod(), exchange.getRequestURI().getPath());
            if (records == null)
                send(exchange, 404, "{\"error\":\"not found\"}");
            else if (code == null || !code.isJsonPrimitive() || !code.getAsString().equals(securityCode))
                send(exchange, 403, "{\"error\":\"wrong securityCode\"}");
            else
                send(exchange, 200, records.isEmpty() ? "null" : records.toString());
        });
        server.start();
        return server;
    }

    /** The records that a method answers with, or null for a path that the service does not have. */
    private static JsonArray answer(JsonObject data, String method, String path) {
        if (!method.equals("POST")) return null;
        switch (path) {
            case "/api/match/getActiveInfoOfSignals": return withStatus(data.getAsJsonArray("match"), 1);
            case "/api/match/getInactiveInfoOfSignals": return withStatus(data.getAsJsonArray("match"), 0);
            case "/api/historicalData/getActiveInfoOfHistoricalDatas": return withStatus(data.getAsJsonArray("historicalData"), 1);
            default: return null;
        }
    }

    private static JsonArray withStatus(JsonArray records, int status) {
        JsonArray selected = new JsonArray();
        for (JsonElement record : records)
            if (record.getAsJsonObject().get("status").getAsInt() == status) selected.add(record);
        return selected;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Tips service stand-in at http://localhost:" + server.getAddress().getPort() + "/api/");
    }
}
