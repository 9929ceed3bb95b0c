/*
 * Carries the body text of an HTTP reply, set once and read-only.
 */
package com.obrator.core.message.http;

public class HttpResponse {

    private final String data;

    public HttpResponse(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
