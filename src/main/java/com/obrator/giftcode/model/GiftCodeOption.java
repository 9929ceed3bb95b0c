/*
 * Immutable server and signing settings for the gift code helper, each set once in the constructor
 * and only read afterwards.
 */
package com.obrator.giftcode.model;

public class GiftCodeOption {

    // Settings of the gift code server
    private final String host;
    private final int port;
    /**
     * Sent as the api_version request header, per the test.
     */
    private final int apiVersion;
    private final int gameId;
    /**
     * Enters the hashed signature but is never itself sent in the form body.
     */
    private final String secretKey;

    public GiftCodeOption(String host, int port, int apiVersion, int gameId, String secretKey) {
        this.host = host;
        this.port = port;
        this.apiVersion = apiVersion;
        this.gameId = gameId;
        this.secretKey = secretKey;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public int getGameId() {
        return gameId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
