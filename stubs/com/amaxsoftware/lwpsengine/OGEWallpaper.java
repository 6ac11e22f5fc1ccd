// Stand-in for the lwpsengine wallpaper service: frames come from a main-looper Handler, not a GL surface.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
    private static final long FRAME_MILLIS = 33;

    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper);

    @Override
    public Engine onCreateEngine() {
        return new OGEEngine();
    }

    public class OGEEngine extends Engine {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private WallpaperRenderer mRenderer;
        private final Runnable mFrame = new Runnable() {
            @Override
            public void run() {
                mRenderer.onDrawFrame();
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        };

        public WallpaperRenderer getRenderer() {
            return mRenderer;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mRenderer = getNewRenderer(OGEWallpaper.this);
            mRenderer.onSurfaceCreated();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mHandler.removeCallbacks(mFrame);
            if (visible && mRenderer != null) {
                mHandler.post(mFrame);
            }
        }

        @Override
        public void onDestroy() {
            mHandler.removeCallbacks(mFrame);
            super.onDestroy();
        }
    }
}
