// Stand-in for the lwpsengine renderer base: makes the OGE context on surface creation and draws it each frame.
package com.amaxsoftware.lwpsengine;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;

public abstract class WallpaperRenderer {
    private final Context mContext;
    private OGEContext mOgeContext;

    public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
        mContext = context;
    }

    public abstract void initialize(OGEContext ogeContext);

    public abstract void update();

    public Context getContext() {
        return mContext;
    }

    public OGEContext getOgeContext() {
        return mOgeContext;
    }

    public void onSurfaceCreated() {
        mOgeContext = new OGEContext(mContext);
        initialize(mOgeContext);
    }

    public void onDrawFrame() {
        update();
        mOgeContext.draw();
    }
}
