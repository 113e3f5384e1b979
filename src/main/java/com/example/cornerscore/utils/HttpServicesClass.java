/*
 * Builds a GET URL from a base address plus name/value pairs, sends it, and keeps the status code
 * and, on 200, the body. Callers add parameters, call ExecuteGetRequest, then read getResponseCode
 * and getResponse. A later call that does not return 200 updates the code but leaves the body from
 * the previous run in place.
 */
package com.example.cornerscore.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Blocking GET helper: parameters are added in order, URL-encoded into the query string, and the
 * status code and body are kept for the caller. Must be run off the main thread.
 */
public class HttpServicesClass {

    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private int responseCode;
    private String response;

    public HttpServicesClass(String url) {
        this.url = url;
    }

    public void AddParam(String name, String value) {
        params.add(new String[]{name, value});
    }

    public void ExecuteGetRequest() throws Exception {
        StringBuilder query = new StringBuilder();
        for (String[] param : params) {
            // The first pair gets ? and later ones &, so q="a b" and n="1" give ?q=a+b&n=1;
            // String.valueOf turns a null value into the text null.
            query.append(query.length() == 0 ? "?" : "&")
                    .append(URLEncoder.encode(param[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param[1]), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        // This call sends the request; a connect timeout after 10 s, a read timeout after 15 s or
        // any I/O failure reaches the caller as an exception.
        responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) body.append(line).append('\n');
            }
            response = body.toString();
        }
        conn.disconnect();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }
}
