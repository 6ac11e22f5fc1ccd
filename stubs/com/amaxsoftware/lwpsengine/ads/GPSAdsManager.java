// Stand-in for the Google Play Services ads manager: no ad SDK and no network, one plain placeholder per unit id.
package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
    private final String[] mUnitIds;

    public GPSAdsManager(String bannerUnitId, String interstitialUnitId) {
        mUnitIds = new String[]{bannerUnitId, interstitialUnitId};
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        for (String unitId : mUnitIds) {
            if (unitId != null) {
                TextView placeholder = new TextView(activity);
                placeholder.setText("Ad " + unitId);
                placeholder.setTextColor(Color.BLACK);
                placeholder.setBackgroundColor(Color.LTGRAY);
                container.addView(placeholder);
            }
        }
    }
}
