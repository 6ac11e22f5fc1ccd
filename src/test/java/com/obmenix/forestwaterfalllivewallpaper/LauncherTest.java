/*
 * Opens the launcher screen, clicks its two buttons by their shown text and checks the intent each
 * one starts: first the live wallpaper chooser aimed at Wallpaper, then the Settings activity. It
 * then counts ad placeholders by their text. The launcher shows only the unit id ending in 1,
 * while the settings screen shows both.
 */
package com.obmenix.forestwaterfalllivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void buttonsOpenWallpaperPreviewAndSettingsWithAdsOnBothScreens() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        assertEquals("Forest Waterfall", launcher.getString(R.string.WallpaperName));

        views(launcher, "Set wallpaper").get(0).performClick();
        // Each call takes the oldest recorded start, so the check on the Settings click below sees
        // only that click.
        Intent preview = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(launcher, Wallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        views(launcher, "Settings").get(0).performClick();
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        assertEquals(1, views(launcher, "Ad ca-app-pub-0000000000000000/0000000001").size());
        assertEquals(0, views(launcher, "Ad ca-app-pub-0000000000000000/0000000002").size());
        Settings settings = Robolectric.setupActivity(Settings.class);
        assertEquals(1, views(settings, "Ad ca-app-pub-0000000000000000/0000000001").size());
        assertEquals(1, views(settings, "Ad ca-app-pub-0000000000000000/0000000002").size());
    }

    private static ArrayList<View> views(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the search string, ignoring case, so
        // a count of 1 means exactly one view holds that unit id.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }
}
