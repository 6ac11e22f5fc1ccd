// Stand-in for the OGE engine context: the scene and its textures by name, drawn with whatever GL context is current.
package com.amaxsoftware.oge;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.os.SystemClock;

import com.amaxsoftware.oge.objects.SceneObject;

import java.util.HashMap;
import java.util.Map;

public class OGEContext {
    private final Context mContext;
    private final Scene mScene = new Scene();
    private final Map<String, Integer> mTextures = new HashMap<>();
    private long mLastDrawTime = SystemClock.uptimeMillis();

    public OGEContext(Context context) {
        mContext = context;
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    }

    public Context getContext() {
        return mContext;
    }

    public Scene getScene() {
        return mScene;
    }

    public int getTexture(String name) {
        return mTextures.get(name);
    }

    public void addTexture(String name, int texture) {
        mTextures.put(name, texture);
    }

    public void draw() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - mLastDrawTime;
        mLastDrawTime = now;
        glClear(GL_COLOR_BUFFER_BIT);
        for (SceneObject object : mScene.getObjects()) {
            object.advance(elapsed);
            if (object.isVisible()) {
                object.getDrawer().draw(object);
            }
        }
    }
}
