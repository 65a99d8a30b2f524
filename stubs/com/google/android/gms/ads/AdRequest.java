package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the ads stand-in: a request for an ad, with the test devices it names.
 */
public class AdRequest {
    final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final Set<String> testDevices = new HashSet<>();

        /** Names a test device. */
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest(new HashSet<>(testDevices));
        }
    }
}
