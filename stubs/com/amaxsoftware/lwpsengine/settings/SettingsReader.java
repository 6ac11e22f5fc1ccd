// Stand-in for the lwpsengine settings reader: <checkbox> and <list> (with its <item>s) elements of an XML asset.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.oge.utils.Parameters;

import java.io.IOException;

public class SettingsReader {
    public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
        SettingsManager manager = new SettingsManager();
        SettingsManager.Setting setting = null;
        for (Parameters element : Parameters.readElements(context, asset)) {
            if (element.getName().equals("item")) {
                setting.addItem(element);
            } else if (!element.getName().equals("settings")) {
                setting = new SettingsManager.Setting(element);
                manager.mSettings.add(setting);
            }
        }
        return manager;
    }
}
