// Stand-in for the Yandex AppMetrica SDK's entry point (not served by any registry).
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {

    /** The config passed to activate, null until then. */
    public static YandexMetricaConfig activatedConfig;
    /** The application passed to enableActivityAutoTracking, null until then. */
    public static Application trackedApplication;

    private YandexMetrica() {
    }

    /**
     * Only stores the config; AppMetrica itself starts collecting and sending events.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
        activatedConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        trackedApplication = application;
    }
}
