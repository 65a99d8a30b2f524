package com.telvatro.everydaywallpaper.app;

import b.b.b.a.h;
import b.b.b.m;
import b.b.b.q;
import b.b.b.s;
import b.d.e.o;

import com.telvatro.everydaywallpaper.utils.RequestUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * Request whose response body is parsed as a JSON list of T, using the given type token for the
 * generic element type.
 */
public class ListRequest<T> extends q<List<T>> {

    private final o gson = new o();
    private final Map<String, String> headers;
    private final s.b_2<List<T>> listener;
    private final b.d.e.c.a_2<List<T>> typeToken;

    public ListRequest(int method, String url, b.d.e.c.a_2<List<T>> typeToken, Map<String, String> headers,
                       s.b_2<List<T>> listener, s.a_2 errorListener) {
        super(method, url, errorListener);
        this.typeToken = typeToken;
        this.headers = headers;
        this.listener = listener;
        // All requests of this type share the retry policy from RequestUtils.
        a(RequestUtils.RETRY_POLICY);
    }

    @Override
    public Map<String, String> f() {
        // Null headers fall back to the defaults of the base request.
        return headers != null ? headers : super.f();
    }

    @Override
    protected void a(List<T> response) {
        listener.onResponse(response);
    }

    @Override
    protected s<List<T>> a(m response) {
        try {
            // The body is decoded with the charset named in the response headers.
            String json = new String(
                    response.b,
                    h.a(response.c));
            b.b.b.b_2.a_2 aa = h.a(response);
            // Headers that give no cache entry still get a fresh one, so the response is always
            // cached.
            if (aa == null) {
                aa = new b.b.b.b_2.a_2();
            }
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



            return s.a(gson.a(json, typeToken.b()), aa);
        } catch (UnsupportedEncodingException e) {
            return s.a(new b.b.b.o(e));

        } catch (Exception je) {
            return s.a(new b.b.b.o(je));
        }
    }
}
