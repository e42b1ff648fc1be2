// Stand-in for Facebook's AppEventsLogger: no analytics service here; the app only creates it.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
