// Stand-in for the push service's SDK, which no registry here serves: init only logs its settings.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String settings = "";

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            settings += " inFocusDisplaying=" + option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            settings += " unsubscribeWhenNotificationsAreDisabled=" + unsubscribe;
            return this;
        }

        /**
         * Only logs the settings; the real init starts the OneSignal SDK.
         */
        public void init() {
            Log.d("OneSignal", "init:" + settings);
        }
    }
}
