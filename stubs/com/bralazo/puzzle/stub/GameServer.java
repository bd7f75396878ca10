// Stand-in for the game's server (login, topics, config, balance upload): a plain HTTP
// server on loopback that decrypts the AES-CBC request bodies with the app's shared settings
// (AesCbcUtil) and answers in the ApiResult envelope that ApiConverterFactory reads. The topics
// come from questions.json next to this file; their pictures are placeholders it serves itself.
package com.bralazo.puzzle.stub;

import com.bralazo.puzzle.util.AesCbcUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GameServer {

    private final HttpServer server;
    private final JsonObject bank;
    private final Gson gson = new Gson();
    private final Map<Integer, JsonObject> usersById = new HashMap<>();
    private final Map<String, Integer> idsByOpenId = new HashMap<>();
    private int nextId = 1001;

    private GameServer(HttpServer server, JsonObject bank) {
        this.server = server;
        this.bank = bank;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static GameServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            GameServer game = new GameServer(http, loadBank());
            http.createContext("/", game::handle);
            http.start();
            return game;
        } catch (IOException e) {
            throw new IllegalStateException("game server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** java com.bralazo.puzzle.stub.GameServer [port]: serves until the process ends. */
    public static void main(String[] args) {
        GameServer game = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Game server at " + game.baseUrl());
    }

    private static JsonObject loadBank() throws IOException {
        try (Reader reader = new InputStreamReader(GameServer.class.getResourceAsStream("questions.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", png(240, 160, 0x8FB8DE));
                return;
            }
            JsonElement data;
            switch (path) {
                case "/en/user/login":
                    data = login(readBody(exchange));
                    break;
                case "/en/puzzle/info":
                    data = topics(readBody(exchange));
                    break;
                case "/en/user/config":
                    data = config(exchange);
                    break;
                case "/en/update/userinfo":
                    data = updateUserInfo(readBody(exchange));
                    break;
                default:
                    answer(exchange, 404, 404, "no such call", null);
                    return;
            }
            if (data == null) {
                answer(exchange, 200, 1, "unknown user", null);
            } else {
                answer(exchange, 200, 0, "ok", data);
            }
        } catch (Exception e) {
            answer(exchange, 400, 400, String.valueOf(e.getMessage()), null);
        } finally {
            exchange.close();
        }
    }

    private JsonElement login(JsonObject body) {
        int userId = body.get("user_id").getAsInt();
        Integer id = body.get("platform").getAsInt() == 1 && usersById.containsKey(userId) ? userId : null;
        String openId = str(body, "openid");
        if (id == null && !openId.isEmpty()) {
            id = idsByOpenId.get(openId);
        }
        if (id != null) {
            JsonObject known = usersById.get(id).deepCopy();
            known.addProperty("is_register", 0);
            known.addProperty("login_at", now());
            return known;
        }
        JsonObject user = new JsonObject();
        user.addProperty("ID", nextId++);
        user.addProperty("created_at", now());
        user.addProperty("update_at", now());
        user.addProperty("login_at", now());
        user.addProperty("name", str(body, "name"));
        user.addProperty("avatar_url", str(body, "avatar_url"));
        user.addProperty("invite_code", "INV" + user.get("ID").getAsInt());
        user.addProperty("device_id", str(body, "device_id"));
        user.addProperty("thirdparty_token", str(body, "token"));
        user.addProperty("openid", openId);
        user.addProperty("country", str(body, "country"));
        user.addProperty("adid", str(body, "adid"));
        user.addProperty("app_id", str(body, "app_id"));
        user.addProperty("app_version", str(body, "app_version"));
        user.addProperty("coin", 0);
        user.addProperty("money", 0f);
        user.addProperty("rv_count", 0);
        user.addProperty("is_register", 1);
        usersById.put(user.get("ID").getAsInt(), user);
        if (!openId.isEmpty()) {
            idsByOpenId.put(openId, user.get("ID").getAsInt());
        }
        return user;
    }

    private JsonElement topics(JsonObject body) {
        int type = body.get("puzzle_type").getAsInt();
        int page = Math.max(1, body.get("page").getAsInt());
        int size = Math.max(1, body.get("page_size").getAsInt());
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement element : bank.getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject();
            if (topic.get("puzzle_type").getAsInt() != type) {
                continue;
            }
            if (index >= (page - 1) * size && index < page * size) {
                JsonObject item = new JsonObject();
                item.addProperty("id", topic.get("id").getAsInt());
                item.addProperty("puzzle_type", type);
                item.addProperty("desc", str(topic, "desc"));
                String url = str(topic, "desc_url");
                item.addProperty("desc_url", url.startsWith("/") ? baseUrl() + url : url);
                // The app keeps the choices as the text of a JSON array.
                item.addProperty("choice", gson.toJson(topic.get("choice")));
                item.addProperty("answer", str(topic, "answer"));
                item.addProperty("isCompleted", 0);
                list.add(item);
            }
            index++;
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonElement config(HttpExchange exchange) throws Exception {
        String query = exchange.getRequestURI().getRawQuery();
        String en = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("en=")) {
                en = URLDecoder.decode(pair.substring(3), "UTF-8");
            }
        }
        if (en == null || !decrypt(en, iv(exchange)).contains("key=config")) {
            throw new IllegalArgumentException("bad config query");
        }
        return bank.getAsJsonObject("config");
    }

    private JsonElement updateUserInfo(JsonObject body) {
        JsonObject user = usersById.get(body.get("user_id").getAsInt());
        if (user == null) {
            return null;
        }
        user.addProperty("money", body.get("money").getAsFloat());
        user.addProperty("update_at", now());
        JsonObject data = new JsonObject();
        data.addProperty("money", user.get("money").getAsFloat());
        return data;
    }

    private JsonObject readBody(HttpExchange exchange) throws Exception {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String plain = decrypt(new String(raw, StandardCharsets.UTF_8).trim(), iv(exchange));
        return JsonParser.parseString(plain).getAsJsonObject();
    }

    private static String iv(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("iv");
    }

    private static String decrypt(String base64, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(AesCbcUtil.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(AesCbcUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private void answer(HttpExchange exchange, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        send(exchange, status, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The placeholder picture: one colour. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflate.write(0);
                for (int x = 0; x < width; x++) {
                    deflate.write(rgb >> 16);
                    deflate.write(rgb >> 8);
                    deflate.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return file.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
