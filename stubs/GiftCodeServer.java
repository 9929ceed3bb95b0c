// Stand-in for the gift code server, which is not part of this project.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GiftCodeServer {

    public static void main(String[] args) throws Exception {
        // Started as: java stubs/GiftCodeServer.java PORT SECRET_KEY CODE...
        String[] messages = {"ok", "wrong hash", "unknown or claimed code"};
        Set<String> unclaimed = new HashSet<>(List.of(args).subList(2, args.length));
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        for (String route : List.of("check", "claim")) {
            server.createContext("/giftcode/" + route, exchange -> {
                Map<String, String> params = new HashMap<>();
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    params.put(keyValue[0], URLDecoder.decode(keyValue[1], UTF_8));
                }
                String code = params.get("code");
                String signature = params.get("auth_provider") + params.get("auth_token") + code
                        + params.get("game_id") + params.get("create_time") + args[1];
                int result = 0;
                if (!HexFormat.of().formatHex(sha256.digest(signature.getBytes(UTF_8))).equals(params.get("hash"))) {
                    result = 1;
                } else if (!unclaimed.contains(code)) {
                    result = 2;
                } else if (route.equals("claim")) {
                    unclaimed.remove(code);
                }
                byte[] body = String.format("{\"code\": %d, \"data\": \"%s\"}", result, messages[result]).getBytes(UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
    }
}
