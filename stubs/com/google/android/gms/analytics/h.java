package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the analytics stand-in: builds a screen-view hit.
 */
public class h {
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("type", "screenview");
        return hit;
    }
}
