/*
 * Reply from the gift code server, filled by Jackson from its code and data JSON fields. withCode
 * builds a reply locally without a server call.
 */
package com.obrator.giftcode.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GiftCodeOutbound {

    // Model to convert string response from server
    @JsonProperty("code")
    private int code;

    @JsonProperty("data")
    private String data;

    public GiftCodeOutbound() {
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public GiftCodeOutbound withCode(int code) {
        this.code = code;
        return this;
    }
}
