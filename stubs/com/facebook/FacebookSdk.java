// Stand-in for the Facebook SDK (sign-in/app-links service, not rebuilt): the app id is taken and not used.
package com.facebook;

public final class FacebookSdk {
    public static void setApplicationId(String applicationId) {
    }
}
