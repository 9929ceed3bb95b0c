/*
 * Holds one gift code request and signs it. The creation time is fixed in seconds at construction,
 * and the code is normalized when it is set, so the sent parameters and the hash read the same
 * values. isValid checks the token and code before anything is sent.
 */
package com.obrator.giftcode.model;

import com.obrator.support.encryption.HashHelper;
import com.obrator.utils.StringUtils;
import com.obrator.utils.TimeUtils;

public class GiftCodeInbound {

    // Model of a gift code request
    private final int authProvider;
    private final String authToken;
    private String code;

    private final long createTime;

    public GiftCodeInbound(int authProvider, String authToken) {
        this.authProvider = authProvider;
        this.authToken = authToken;
        createTime = TimeUtils.getCurrentTimeInSecond();
    }

    public int getAuthProvider() {
        return authProvider;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getSignature(int gameId) {
        StringBuilder sb = new StringBuilder();
        // Fields are joined with no separator. For example, provider 2, token abc, code XY, game 7
        // and time 1000 give 2abcXY71000.
        sb.append(authProvider).append(authToken).append(code);
        sb.append(gameId).append(createTime);
        return sb.toString();
    }

    public String createHash(String secretKey, int gameId) {
        String signature = getSignature(gameId);
        // The secret key is appended after the signature before SHA-256 hashing.
        return HashHelper.hashSHA256(signature + secretKey);
    }

    public boolean isValid() {
        if (StringUtils.isNullOrEmpty(authToken)) {
            return false;
        }

        if (StringUtils.isNullOrEmpty(code)) {
            return false;
        }

        return true;
    }

    public void setCode(String code) {
        // code must not be null, because it is uppercased before it is trimmed.
        this.code = StringUtils.trim(code.toUpperCase());
    }
}
