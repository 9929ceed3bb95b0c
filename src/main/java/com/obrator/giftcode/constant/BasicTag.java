/*
 * Key names for gift code requests: the API version is sent as a header, and the rest are sent as
 * POST parameters along with the hash.
 */
package com.obrator.giftcode.constant;

public class BasicTag {

    public static final String API_VERSION = "api_version";

    public static final String AUTH_PROVIDER_TAG = "auth_provider";
    public static final String AUTH_TOKEN_TAG = "auth_token";
    public static final String GIFT_CODE_TAG = "code";
    public static final String GAME_ID_TAG = "game_id";
    public static final String CREATE_TIME_TAG = "create_time";

    public static final String INBOUND_HASH_TAG = "hash";
}
