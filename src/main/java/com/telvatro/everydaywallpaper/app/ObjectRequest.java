/*
 * Volley request that maps a JSON object body onto one instance of a given class with Gson. It has
 * the same headers, caching and error handling as ListRequest. parseNetworkResponse decodes the
 * body and builds a cache entry that goes soft-stale after one hour and expires after one day.
 * deliverResponse hands the object to the listener, and any decoding failure becomes a ParseError.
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
import java.util.Map;

public class ObjectRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    /**
     * A plain Class can't describe generic types such as lists; ListRequest takes a TypeToken for
     * that case.
     */
    private final Class<T> clazz;

    public ObjectRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        // The retry policy is the same one ListRequest uses.
        setRetryPolicy(FlickrUrls.RETRY_POLICY);
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Headers passed to the constructor, when not null, replace Volley's default headers
        // instead of adding to them.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            // parseCacheHeaders returns null for uncacheable responses; a fresh entry still caches
            // the body under the fixed times below.
            if (entry == null) {
                entry = new Cache.Entry();
            }
            final long now = System.currentTimeMillis();
            entry.data = response.data;
            // soft expiry after one hour, hard expiry after one day
            entry.softTtl = (3600000L + now);
            // Example: with now at 500 000, the entry is soft-stale from 3 600 000 ms later (4 100
            // 000) and expires at 86 900 000.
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



            return Response.success(gson.fromJson(json, clazz), entry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));

        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }
}
