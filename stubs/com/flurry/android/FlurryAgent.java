// Stand-in for the Flurry analytics SDK (analytics service, not rebuilt): the session builder the activity calls, sending nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static class Builder {
        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}
