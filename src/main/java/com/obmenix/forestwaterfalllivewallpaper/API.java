/*
 * Lazily builds one SettingsManager from the "settings.xml" config on the first request, switches
 * it to the PRO work type and initializes it. Later calls, from both the renderer and the settings
 * screen, return that same static instance.
 */
package com.obmenix.forestwaterfalllivewallpaper;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;

import java.io.IOException;

public class API {
    private static SettingsManager settings;

    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                settings = new SettingsReader().getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }

        return settings;
    }
}
