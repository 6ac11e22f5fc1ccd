// Stand-in for the OGE configuration reader: builds the context's projection, textures and sprites from XML assets.
package com.amaxsoftware.oge.configuration;

import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.Scene;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.utils.Parameters;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class ConfigurationReader {
    private final OGEContext mOgeContext;
    // One drawer per class, shared by every sprite that names it.
    private final Map<String, IDrawer> mDrawers = new HashMap<>();

    public ConfigurationReader(OGEContext ogeContext) {
        mOgeContext = ogeContext;
    }

    public void readContextConfigurationFromAssets(String asset) {
        forEach(asset, "context", context -> mOgeContext.getScene().setProjection(
                context.getFloat("left", -1), context.getFloat("right", 1), context.getFloat("bottom", -1), context.getFloat("top", 1)));
    }

    public void readResourcesConfigurationFromAssets(String asset) {
        forEach(asset, "texture", texture -> mOgeContext.addTexture(texture.get("name"), loadTexture(texture.get("file"))));
    }

    public void readSceneConfigurationFromAssets(String asset) {
        Scene scene = mOgeContext.getScene();
        forEach(asset, "sprite", sprite -> scene.add(new Sprite(scene, getDrawer(sprite), mOgeContext.getTexture(sprite.get("texture")), sprite)));
    }

    public void readResourcesScenePair(String path) {
        readResourcesConfigurationFromAssets(path + ".resources.xml");
        readSceneConfigurationFromAssets(path + ".scene.xml");
    }

    private void forEach(String asset, String element, Consumer<Parameters> action) {
        try {
            for (Parameters parameters : Parameters.readElements(mOgeContext.getContext(), asset)) {
                if (parameters.getName().equals(element)) {
                    action.accept(parameters);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(asset, e);
        }
    }

    private IDrawer getDrawer(Parameters sprite) {
        String className = sprite.get("drawer");
        IDrawer drawer = mDrawers.get(className);
        if (drawer == null) {
            try {
                drawer = (IDrawer) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(className, e);
            }
            drawer.init(mOgeContext.getContext(), mOgeContext, sprite);
            mDrawers.put(className, drawer);
        }
        return drawer;
    }

    private int loadTexture(String file) {
        Bitmap bitmap;
        try (InputStream in = mOgeContext.getContext().getAssets().open(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException(file, e);
        }
        int[] texture = new int[1];
        glGenTextures(1, texture, 0);
        glBindTexture(GL_TEXTURE_2D, texture[0]);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return texture[0];
    }
}
