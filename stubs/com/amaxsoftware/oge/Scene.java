// Stand-in for the OGE scene: its objects with an orthographic projection and an identity view.
package com.amaxsoftware.oge;

import android.opengl.Matrix;

import com.amaxsoftware.oge.objects.SceneObject;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    private final float[] mProjectionMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final List<SceneObject> mObjects = new ArrayList<>();

    public Scene() {
        Matrix.setIdentityM(mViewMatrix, 0);
    }

    public void setProjection(float left, float right, float bottom, float top) {
        Matrix.orthoM(mProjectionMatrix, 0, left, right, bottom, top, -1, 1);
    }

    public float[] getProjectionMatrix() {
        return mProjectionMatrix;
    }

    public float[] getViewMatrix() {
        return mViewMatrix;
    }

    public List<SceneObject> getObjects() {
        return mObjects;
    }

    public void add(SceneObject object) {
        mObjects.add(object);
    }

    public void setVisible(String name, boolean visible) {
        for (SceneObject object : mObjects) {
            if (object.getName().equals(name)) {
                object.setVisible(visible);
            }
        }
    }
}
