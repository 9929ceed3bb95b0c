/*
 * Sends one form-encoded POST through a single shared HttpClient and keeps only the reply body as
 * a string, dropping the status code and headers.
 */
package com.obrator.core.utils.http;

import com.obrator.core.message.http.HttpResponse;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Map;
import java.util.StringJoiner;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HttpRequestHelper {

    private static final HttpClient client = HttpClient.newHttpClient();

    public static HttpResponse post(String url, Map<String, String> headers, Map<String, String> params) throws Exception {
        // Params are sent as a form-encoded body
        StringJoiner body = new StringJoiner("&");
        // Keys and values are URL-encoded in UTF-8, so "token a&b" goes out as token+a%26b.
        params.forEach((key, value) -> body.add(URLEncoder.encode(key, UTF_8) + "=" + URLEncoder.encode(value, UTF_8)));

        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        // Caller headers are added after Content-Type, and header() adds rather than replaces, so
        // a caller's Content-Type would be sent as a second value.
        headers.forEach(request::header);

        return new HttpResponse(client.send(request.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body());
    }
}
