package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the push-messaging stand-in (the messaging SDK is not served by any registry): a pushed
 * message, whose data getData() gives.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
