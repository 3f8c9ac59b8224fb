// Stand-in for Facebook Audience Network (ad service, not rebuilt): the listener a native ad is given;
// the stand-in's ads have no clicks or impressions to report to it.
package com.facebook.ads;

public interface AdListener {
}
