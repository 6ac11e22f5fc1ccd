/*
 * Wallpaper service entry that gives each new renderer itself as both the Context and the
 * OGEWallpaper.
 */
package com.obmenix.forestwaterfalllivewallpaper;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {
    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper) {
        return new Renderer(wallpaper, wallpaper);
    }
}
