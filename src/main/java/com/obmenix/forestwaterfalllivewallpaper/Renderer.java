/*
 * Wallpaper renderer that loads its scene once and re-applies user settings on every update.
 * initialize reads the context, resources and scene configuration from assets into the OGEContext,
 * then four paired resource/scene entries. update pushes the shared API settings onto that
 * context.
 */
package com.obmenix.forestwaterfalllivewallpaper;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {
    public Renderer(Context applicationContext, OGEWallpaper wallpaper) {
        super(applicationContext, wallpaper);
    }

    @Override
    public void initialize(OGEContext ogeContext) {
        ConfigurationReader configurationReader = new ConfigurationReader(ogeContext);

        // Context configuration is read first, and the resources, scene and paired entries follow
        // in this fixed order.
        configurationReader.readContextConfigurationFromAssets("context.xml");
        configurationReader.readResourcesConfigurationFromAssets("resources.xml");
        configurationReader.readSceneConfigurationFromAssets("scene.xml");
        configurationReader.readResourcesScenePair("glowworms/glowworms");
        configurationReader.readResourcesScenePair("leaves.dark/leaves.dark");
        configurationReader.readResourcesScenePair("leaves/leaves");
        configurationReader.readResourcesScenePair("leaves.green/leaves.green");
    }

    @Override
    public void update() {
        // Runs on each update, so a setting changed in the Settings activity reaches the scene on
        // the next update through the shared manager.
        API.getSettings(getContext()).apply(getOgeContext());
    }
}
