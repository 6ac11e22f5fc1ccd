// Stand-in for the OGE model: one unit quad, 2 triangles as 6 vertices.
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
    private static final float[] VERTICES = {0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0};
    // Bitmaps load top row first, so v runs downwards.
    private static final float[] TEXTURE_COORDS = {0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0};

    private final FloatBuffer mVertexBuffer = toBuffer(VERTICES);
    private final FloatBuffer mTextureCoordsBuffer = toBuffer(TEXTURE_COORDS);

    public FloatBuffer getVertexBuffer() {
        return mVertexBuffer;
    }

    public FloatBuffer getTextureCoordsBuffer() {
        return mTextureCoordsBuffer;
    }

    public int getTrianglesCount() {
        return VERTICES.length / 9;
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
