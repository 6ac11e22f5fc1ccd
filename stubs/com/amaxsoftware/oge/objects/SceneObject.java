// Stand-in for the OGE scene object: a unit quad placed by x, y, width and height, with a lifetime in ms.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.Scene;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

public class SceneObject {
    private final String mName;
    private final Scene mScene;
    private final IDrawer mDrawer;
    private final Model mModel = new Model();
    private final float[] mModelMatrix = new float[16];
    private final long mLifeSpan;
    private long mLifeTime;
    private boolean mVisible = true;

    public SceneObject(Scene scene, IDrawer drawer, Parameters parameters) {
        mName = parameters.get("name");
        mScene = scene;
        mDrawer = drawer;
        mLifeSpan = (long) parameters.getFloat("lifeSpan", 0);
        Matrix.setIdentityM(mModelMatrix, 0);
        Matrix.translateM(mModelMatrix, 0, parameters.getFloat("x", 0), parameters.getFloat("y", 0), 0);
        Matrix.scaleM(mModelMatrix, 0, parameters.getFloat("width", 1), parameters.getFloat("height", 1), 1);
    }

    public String getName() {
        return mName;
    }

    public Scene getScene() {
        return mScene;
    }

    public IDrawer getDrawer() {
        return mDrawer;
    }

    public Model getModel() {
        return mModel;
    }

    public float[] getModelMatrix() {
        return mModelMatrix;
    }

    public long getLifeTime() {
        return mLifeTime;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    /** Ages the object; one with a life span is reborn at 0 on reaching it. */
    public void advance(long elapsedMillis) {
        mLifeTime += elapsedMillis;
        if (mLifeSpan > 0 && mLifeTime >= mLifeSpan) {
            mLifeTime = 0;
        }
    }
}
