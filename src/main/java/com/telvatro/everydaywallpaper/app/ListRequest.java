/*
 * Volley request that turns a JSON array body into a List of the element type given by a Gson
 * TypeToken. parseNetworkResponse runs on a worker thread. It decodes the body, then builds a
 * cache entry whose expiry times are fixed here whatever the server's cache headers say.
 * deliverResponse then hands the list to the listener. Any failure while decoding becomes a
 * ParseError for the error listener.
 */
package com.telvatro.everydaywallpaper.app;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import com.telvatro.everydaywallpaper.utils.FlickrUrls;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class ListRequest<T> extends Request<List<T>> {

    private final Gson gson = new Gson();
    private final Map<String, String> headers;
    private final Response.Listener<List<T>> listener;
    /**
     * A TypeToken is needed because a Class object can't carry the element type of List<T> after
     * erasure.
     */
    private final com.google.gson.reflect.TypeToken<List<T>> typeToken;

    public ListRequest(int method, String url, com.google.gson.reflect.TypeToken<List<T>> typeToken, Map<String, String> headers,
                       Response.Listener<List<T>> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.typeToken = typeToken;
        this.headers = headers;
        this.listener = listener;
        // All requests of this type share the retry policy from FlickrUrls.
        setRetryPolicy(FlickrUrls.RETRY_POLICY);
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Non-null caller headers replace Volley's default headers entirely; they are not merged.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(List<T> response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<List<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and Volley's default charset is used
            // when none is given.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            // Null when the headers mark the response as uncacheable; a new entry is made so that
            // the response is cached anyway.
            if (entry == null) {
                entry = new Cache.Entry();
            }
            final long now = System.currentTimeMillis();
            entry.data = response.data;

            // soft expiry after one hour, hard expiry after one day
            entry.softTtl = (3600000L + now);
            // With now at 1 000 000, softTtl is 4 600 000 and ttl is 87 400 000. Between the two,
            // the cached list is served while it is refreshed; after ttl, a network fetch is
            // needed.
            entry.ttl = (now + 86400000L);

            String serverDate = response.headers.get("Date");
            if (serverDate != null) {
                entry.serverDate = HttpHeaderParser.parseDateAsEpoch(serverDate);
            }

            String lastModified = response.headers.get("Last-Modified");
            if (lastModified != null) {
                entry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
            }

            entry.responseHeaders = response.headers;



            // Malformed JSON makes Gson throw, and the generic catch below handles it.
            return Response.success(gson.fromJson(json, typeToken.getType()), entry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));

        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }
}
