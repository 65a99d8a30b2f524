package com.telvatro.everydaywallpaper.app;

import b.b.b.a.h;
import b.b.b.m;
import b.b.b.q;
import b.b.b.s;
import b.d.e.o;

import com.telvatro.everydaywallpaper.utils.RequestUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Request whose response body is parsed as JSON into a single object of the given class.
 */
public class ObjectRequest<T> extends q<T> {

    private final o gson = new o();
    private final Map<String, String> headers;
    private final s.b_2<T> listener;
    private final Class<T> clazz;

    public ObjectRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                         s.b_2<T> listener, s.a_2 errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        // Uses the same shared retry policy as ListRequest.
        a(RequestUtils.RETRY_POLICY);
    }

    @Override
    public Map<String, String> f() {
        return headers != null ? headers : super.f();
    }

    @Override
    protected void a(T response) {
        listener.onResponse(response);
    }

    @Override
    protected s<T> a(m response) {
        try {
            String json = new String(
                    response.b,
                    h.a(response.c));
            b.b.b.b_2.a_2 aa = h.a(response);
            // A cache entry is always produced, even when headers give none.
            if (aa == null) {
                aa = new b.b.b.b_2.a_2();
            }
            // Fixed client-side expiry: soft after one hour, hard after one day, whatever the
            // server sends.
            final long now = System.currentTimeMillis();
            aa.a = response.b;
            // soft expiry after one hour, hard expiry after one day
            aa.f = (3600000L + now);
            aa.e = (now + 86400000L);

            String serverDate = response.c.get("Date");
            if (serverDate != null) {
                aa.c = h.a(serverDate);
            }

            String lastModified = response.c.get("Last-Modified");
            if (lastModified != null) {
                aa.d = h.a(lastModified);
            }

            aa.g = response.c;



            return s.a(gson.a(json, clazz), aa);
        } catch (UnsupportedEncodingException e) {
            return s.a(new b.b.b.o(e));

        } catch (Exception je) {
            return s.a(new b.b.b.o(je));
        }
    }
}
