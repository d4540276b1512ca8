// Stand-in for Google Mobile Ads' MobileAds (the ad service is not rebuilt here): only the call
// that the app makes.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** The stand-in needs no set-up. */
    public static void initialize(Context context) {
    }
}
