// Stand-in for Google Mobile Ads' LoadAdError (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
