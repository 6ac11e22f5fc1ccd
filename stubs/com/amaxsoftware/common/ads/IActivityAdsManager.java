// Stand-in for the common ads interface: shows an activity's ads in a container.
package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface IActivityAdsManager {
    void show(Activity activity, ViewGroup container);
}
