/*
 * Starts the wallpaper service under Robolectric, makes its engine visible and maps the running
 * scene's objects by name. Time passes only through idle, which moves the main looper's clock and
 * runs the frame callbacks that fall due. The tests check drawer classes, textures and lifetimes,
 * and then which objects stay visible after settings edits. startWallpaper must run first in each
 * test, since it sets mEngine.
 */
package com.obmenix.forestwaterfalllivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private OGEWallpaper.OGEEngine mEngine;

    private Map<String, SceneObject> startWallpaper() {
        Wallpaper wallpaper = Robolectric.setupService(Wallpaper.class);
        mEngine = (OGEWallpaper.OGEEngine) wallpaper.onCreateEngine();
        // The renderer and its scene are made in onSurfaceCreated, so this must come before
        // onVisibilityChanged, which posts frames only once a renderer exists.
        mEngine.onSurfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder());
        mEngine.onVisibilityChanged(true);
        idle(100);
        Map<String, SceneObject> objects = new HashMap<>();
        for (SceneObject object : mEngine.getRenderer().getOgeContext().getScene().getObjects()) {
            objects.put(object.getName(), object);
        }
        return objects;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertVisible(Map<String, SceneObject> objects, boolean visible, String... names) {
        for (String name : names) {
            assertEquals(name, visible, objects.get(name).isVisible());
        }
    }

    @Test
    public void framesDrawEverySpriteThroughItsDrawerWhileVisible() {
        Map<String, SceneObject> objects = startWallpaper();
        Map<String, Class<?>> drawers = new HashMap<>();
        HashSet<Integer> textures = new HashSet<>();
        for (SceneObject object : objects.values()) {
            drawers.put(object.getName(), object.getDrawer().getClass());
            textures.add(((Sprite) object).getTexture());
        }
        Class<?> waterfall = WaterfallDrawer.class;
        assertEquals(Map.of("background", waterfall, "waterfall", waterfall, "water", WaterDrawer.class,
                "mist", SmokeDrawer.class, "glowworms", SmokeDrawer.class, "leaves", waterfall,
                "leaves.dark", waterfall, "leaves.green", waterfall), drawers);
        // Eight distinct ids for eight objects means each sprite has its own texture. None of them
        // is 0, a name glGenTextures never returns.
        assertEquals(8, textures.size());
        assertFalse(textures.contains(0));

        idle(3500);
        SceneObject background = objects.get("background");
        assertTrue(background.getLifeTime() >= 3500);
        // After 3500 ms, a lifetime under 1000 can only come from advance resetting it to 0 on
        // reaching a life span; background's lifetime is not reset in this span.
        assertTrue(objects.get("mist").getLifeTime() < 1000);
        assertTrue(objects.get("glowworms").getLifeTime() < 1000);

        mEngine.onVisibilityChanged(false);
        long hiddenAt = background.getLifeTime();
        idle(1000);
        // Hiding removes the frame callback, so no draw runs and advance is not called during this
        // second.
        assertEquals(hiddenAt, background.getLifeTime());
    }

    @Test
    public void settingsScreenEditsReachTheRunningWallpaper() {
        Map<String, SceneObject> objects = startWallpaper();
        assertVisible(objects, true, "glowworms", "leaves");
        assertVisible(objects, false, "leaves.dark", "leaves.green");

        Settings settings = Robolectric.setupActivity(Settings.class);
        ListPreference leaves = (ListPreference) settings.findPreference("leaves");
        assertTrue(leaves.isEnabled());
        ((CheckBoxPreference) settings.findPreference("glowworms")).setChecked(false);
        leaves.setValue("leaves.green");
        idle(100);
        assertVisible(objects, true, "leaves.green");
        assertVisible(objects, false, "glowworms", "leaves", "leaves.dark");

        // An empty value equals none of the list's item values, so every leaf object is hidden.
        leaves.setValue("");
        idle(100);
        assertVisible(objects, false, "leaves", "leaves.dark", "leaves.green");
    }

    /** Settings built as API builds them, but left FREE. */
    public static class FreeSettings extends Settings {
        @Override
        public SettingsManager getSettingsManager() {
            try {
                SettingsManager free = new SettingsReader().getConfiguredSM(this, "settings.xml");
                // init runs with the manager's default FREE work type, which locks every setting
                // marked pro at its default; an unreadable asset fails the test as an
                // AssertionError.
                free.init();
                return free;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void proSettingStaysAtItsDefaultAndDisabledUnderFree() {
        Map<String, SceneObject> objects = startWallpaper();
        FreeSettings settings = Robolectric.setupActivity(FreeSettings.class);
        assertFalse(settings.findPreference("leaves").isEnabled());
        assertTrue(settings.findPreference("glowworms").isEnabled());

        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putString("leaves", "leaves.green").putBoolean("glowworms", false).commit();
        // Each call reads a fresh FREE manager. Applying it straight to the running context shows
        // the result without waiting for a frame.
        settings.getSettingsManager().apply(mEngine.getRenderer().getOgeContext());
        assertVisible(objects, true, "leaves");
        assertVisible(objects, false, "leaves.green", "glowworms");
    }
}
