// Stand-in for Google Mobile Ads: no ad service here; it only keeps the request settings.
package com.google.android.gms.ads;

public class MobileAds {
    private static RequestConfiguration configuracion = new RequestConfiguration.Builder().build();

    public static RequestConfiguration getRequestConfiguration() {
        return configuracion;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuracion = requestConfiguration;
    }
}
