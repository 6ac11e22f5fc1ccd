// Stand-in for the lwpsengine settings screen: one preference per setting, then the ads under the list.
package com.amaxsoftware.lwpsengine.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class SettingsActivity extends PreferenceActivity {
    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        for (SettingsManager.Setting setting : getSettingsManager().mSettings) {
            screen.addPreference(setting.createPreference(this));
        }
        if (displayAds()) {
            createAdsManager().show(this, (ViewGroup) getListView().getParent());
        }
    }
}
