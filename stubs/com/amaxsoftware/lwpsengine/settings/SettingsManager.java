// Stand-in for the lwpsengine settings manager: shows and hides scene objects by the stored settings.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.Scene;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {
    final List<Setting> mSettings = new ArrayList<>();
    private EWorkType mWorkType = EWorkType.FREE;

    public void setWorkType(EWorkType workType) {
        mWorkType = workType;
    }

    /** A setting marked pro is locked at its default unless the work type is PRO. */
    public void init() {
        for (Setting setting : mSettings) {
            setting.mLocked = "true".equals(setting.mElement.get("pro")) && mWorkType != EWorkType.PRO;
        }
    }

    public void apply(OGEContext ogeContext) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ogeContext.getContext());
        for (Setting setting : mSettings) {
            setting.apply(preferences, ogeContext.getScene());
        }
    }

    /** A checkbox shows or hides the objects named by its key; a list shows those named by its chosen value. */
    static class Setting {
        private final Parameters mElement;
        private final List<String> mTitles = new ArrayList<>();
        private final List<String> mValues = new ArrayList<>();
        private boolean mLocked;

        Setting(Parameters element) {
            mElement = element;
        }

        void addItem(Parameters item) {
            mTitles.add(item.get("title"));
            mValues.add(item.get("value"));
        }

        private boolean isList() {
            return mElement.getName().equals("list");
        }

        Preference createPreference(Context context) {
            String defaultValue = mElement.get("default");
            Preference preference;
            if (isList()) {
                ListPreference list = new ListPreference(context);
                list.setEntries(mTitles.toArray(new String[0]));
                list.setEntryValues(mValues.toArray(new String[0]));
                list.setDefaultValue(defaultValue);
                preference = list;
            } else {
                preference = new CheckBoxPreference(context);
                preference.setDefaultValue(Boolean.parseBoolean(defaultValue));
            }
            preference.setKey(mElement.get("key"));
            preference.setTitle(mElement.get("title"));
            preference.setEnabled(!mLocked);
            return preference;
        }

        void apply(SharedPreferences preferences, Scene scene) {
            String key = mElement.get("key");
            String defaultValue = mElement.get("default");
            if (isList()) {
                String chosen = mLocked ? defaultValue : preferences.getString(key, defaultValue);
                for (String value : mValues) {
                    scene.setVisible(value, value.equals(chosen));
                }
            } else {
                boolean on = Boolean.parseBoolean(defaultValue);
                scene.setVisible(key, mLocked ? on : preferences.getBoolean(key, on));
            }
        }
    }
}
