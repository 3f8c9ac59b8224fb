// Stand-in for Play services' advertising id client (not rebuilt): no advertising id, as on a device without Play services.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        private String id;

        public String getId() {
            return id;
        }
    }
}
