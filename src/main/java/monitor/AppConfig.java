/*
 * Static settings for crash reporting: paramsProvider and appContext are assigned from outside.
 * Settings reads the version name from appContext on each call, so appContext must be set first.
 */
package monitor;

import android.content.Context;

import common.AppUtils;
import params.ParamsProvider;

/**
 * What crash reporting is configured with: the app context and the provider of the common
 * parameters.
 */
public final class AppConfig {
    public static ParamsProvider paramsProvider;
    public static Context appContext;

    private AppConfig() {
    }

    public static Settings getSettings() {
        return new Settings();
    }

    /**
     * The app's own settings, read from its package.
     */
    public static final class Settings {
        public String getVersionName() {
            return AppUtils.getVersionName(appContext);
        }
    }
}
