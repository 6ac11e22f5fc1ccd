// Stand-in for the OGE drawer interface: one instance per class draws every object that names it.
package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public interface IDrawer {
    void init(Context context, OGEContext ogeContext, Parameters parameters);

    void draw(SceneObject obj);
}
