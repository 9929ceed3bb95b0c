/*
 * Paths joined to the configured host and port to build the check and claim URLs.
 */
package com.obrator.giftcode.constant;

public class Route {

    public static final String CHECK_ROUTE = "giftcode/check";
    public static final String CLAIM_ROUTE = "giftcode/claim";
}
