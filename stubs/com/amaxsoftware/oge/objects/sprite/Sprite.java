// Stand-in for the OGE sprite: a scene object drawn with one texture.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.Scene;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

public class Sprite extends SceneObject {
    private final int mTexture;

    public Sprite(Scene scene, IDrawer drawer, int texture, Parameters parameters) {
        super(scene, drawer, parameters);
        mTexture = texture;
    }

    public int getTexture() {
        return mTexture;
    }
}
