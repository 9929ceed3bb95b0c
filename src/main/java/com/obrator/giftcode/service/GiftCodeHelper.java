/*
 * Sends gift code check and claim requests as HTTP POSTs and maps the JSON reply. Both public
 * calls share one path: validate the request, add the API version header, add the request fields
 * plus the game id and a hash signed with the secret key, then post to a URL built once at
 * construction.
 */
package com.obrator.giftcode.service;

import com.obrator.core.message.http.HttpResponse;
import com.obrator.core.utils.http.HttpRequestHelper;
import com.obrator.giftcode.model.GiftCodeInbound;
import com.obrator.giftcode.model.GiftCodeOption;
import com.obrator.giftcode.model.GiftCodeOutbound;
import com.obrator.support.JsonService;

import java.util.HashMap;
import java.util.Map;

import static com.obrator.giftcode.constant.BasicTag.API_VERSION;
import static com.obrator.giftcode.constant.BasicTag.AUTH_PROVIDER_TAG;
import static com.obrator.giftcode.constant.BasicTag.AUTH_TOKEN_TAG;
import static com.obrator.giftcode.constant.BasicTag.CREATE_TIME_TAG;
import static com.obrator.giftcode.constant.BasicTag.GAME_ID_TAG;
import static com.obrator.giftcode.constant.BasicTag.GIFT_CODE_TAG;
import static com.obrator.giftcode.constant.BasicTag.INBOUND_HASH_TAG;
import static com.obrator.giftcode.constant.Route.CHECK_ROUTE;
import static com.obrator.giftcode.constant.Route.CLAIM_ROUTE;

public class GiftCodeHelper {

    private final GiftCodeOption option;
    private final JsonService jsonService;

    private final String checkUrl;
    private final String claimUrl;

    public GiftCodeHelper(GiftCodeOption option, JsonService jsonService) {
        this.option = option;
        this.jsonService = jsonService;

        checkUrl = String.format("http://%s:%s/%s", option.getHost(), option.getPort(), CHECK_ROUTE);
        claimUrl = String.format("http://%s:%s/%s", option.getHost(), option.getPort(), CLAIM_ROUTE);
    }

    public GiftCodeOutbound claimGiftCode(GiftCodeInbound giftCode) throws Exception {
        return sendRequest(giftCode, claimUrl);
    }

    public GiftCodeOutbound checkGiftCode(GiftCodeInbound giftCode) throws Exception {
        return sendRequest(giftCode, checkUrl);
    }

    private GiftCodeOutbound sendRequest(GiftCodeInbound giftCode, String url) throws Exception {
        // Invalid request is answered locally with code 5
        if (!giftCode.isValid()) {
            return new GiftCodeOutbound().withCode(5);
        }

        // Setup headers
        Map<String, String> headers = new HashMap<>();
        headers.put(API_VERSION, String.valueOf(option.getApiVersion()));

        // Setup parameters
        Map<String, String> params = new HashMap<>();
        params.put(AUTH_PROVIDER_TAG, String.valueOf(giftCode.getAuthProvider()));
        params.put(AUTH_TOKEN_TAG, giftCode.getAuthToken());
        params.put(GIFT_CODE_TAG, giftCode.getCode());
        // The same option game id feeds the hash below, so the sent value and the signed value
        // agree.
        params.put(GAME_ID_TAG, String.valueOf(option.getGameId()));
        // This is the time fixed when the request object was built, the same value that is signed
        // into the hash.
        params.put(CREATE_TIME_TAG, String.valueOf(giftCode.getCreateTime()));
        // The hash covers provider, token, code, game id and time, with the secret key appended
        // but never sent as a parameter.
        params.put(INBOUND_HASH_TAG, giftCode.createHash(option.getSecretKey(), option.getGameId()));

        // Send request
        HttpResponse httpResponse = HttpRequestHelper.post(url, headers, params);

        // Read result
        return jsonService.readValue(httpResponse.getData(), GiftCodeOutbound.class);
    }
}
