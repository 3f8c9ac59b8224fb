// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): the request an ad load takes.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        // every stand-in ad is a placeholder already, so test devices change nothing
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
