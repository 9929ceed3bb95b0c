/*
 * Runs GiftCodeHelper against a local HttpServer that is started before and stopped after each
 * test, so tests can read what the helper sent and to which route. The tests cover the signed
 * check body, the claim route, and invalid input that is answered without any request.
 */
package com.obrator.giftcode.service;

import com.obrator.giftcode.model.GiftCodeInbound;
import com.obrator.giftcode.model.GiftCodeOption;
import com.obrator.giftcode.model.GiftCodeOutbound;
import com.obrator.support.JsonService;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GiftCodeHelperTest {

    private HttpServer server;
    private GiftCodeHelper helper;

    // Request body received; the answer is code 4 and "API_VERSION PATH"
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the helper is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // JUnit makes a new instance per test, so this stays null unless a request arrives.
            body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String data = exchange.getRequestHeaders().getFirst("api_version") + " " + exchange.getRequestURI();
            byte[] answer = ("{\"code\": 4, \"data\": \"" + data + "\"}").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Values 2, 7 and SECRET are the ones the assertions expect.
        helper = new GiftCodeHelper(new GiftCodeOption("127.0.0.1", server.getAddress().getPort(), 2, 7, "SECRET"), new JsonService());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private GiftCodeInbound giftCode(String authToken, String code) {
        GiftCodeInbound giftCode = new GiftCodeInbound(1, authToken);
        giftCode.setCode(code);
        return giftCode;
    }

    @Test
    public void checkPostsSignedRequest() throws Exception {
        // A space and ampersand in the token and a padded lowercase code test encoding and
        // normalization.
        GiftCodeInbound giftCode = giftCode("token a&b", " summer24 ");
        GiftCodeOutbound outbound = helper.checkGiftCode(giftCode);

        assertEquals(4, outbound.getCode());
        assertEquals("2 /giftcode/check", outbound.getData());
        // Provider, raw token, trimmed upper-cased code, game id, create time and secret are
        // joined without separators.
        String signature = "1token a&bSUMMER247" + giftCode.getCreateTime() + "SECRET";
        String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(signature.getBytes(UTF_8)));
        // Sets make field order irrelevant, and the secret itself is not among the fields.
        assertEquals(Set.of("auth_provider=1", "auth_token=token+a%26b", "code=SUMMER24", "game_id=7",
                "create_time=" + giftCode.getCreateTime(), "hash=" + hash), Set.of(body.split("&")));
    }

    @Test
    public void claimPostsToClaimRoute() throws Exception {
        GiftCodeOutbound outbound = helper.claimGiftCode(giftCode("token", "SUMMER24"));

        assertEquals(4, outbound.getCode());
        assertEquals("2 /giftcode/claim", outbound.getData());
    }

    @Test
    public void invalidRequestIsAnsweredLocally() throws Exception {
        // An empty token or a blank code gets code 5 from the helper itself.
        assertEquals(5, helper.checkGiftCode(giftCode("", "SUMMER24")).getCode());
        assertEquals(5, helper.claimGiftCode(giftCode("token", "  ")).getCode());
        assertNull(body);
    }
}
