/*
 * Draws textured sprites that fade as they age. The constructor compiles a GLSL program and looks
 * up its uniforms once. draw then binds the object's vertex and texture-coordinate buffers, its
 * MVP matrix, its texture and its life time, and issues one triangle draw. The fragment shader
 * scales the sampled colour by (1,1,1,0.75) minus lifeTime/3000, so colour darkens and alpha drops
 * as life time grows.
 */
package com.obmenix.forestwaterfalllivewallpaper;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class SmokeDrawer implements IDrawer {

    private final String vertexShaderCode =
            "" +
                "precision mediump float;" +
                "" +
                "attribute vec4 a_position;" +
                "attribute vec2 a_textureCoord;" +
                "uniform mat4 u_MVP_Matrix;" +
                "" +
                "varying vec2 v_textureCoord;" +
                "" +
                "void main() {" +
                "  v_textureCoord=a_textureCoord;" +
                "  gl_Position = u_MVP_Matrix * a_position;" +
                "}";
    /**
     * Every channel loses lifeTime/3000. At 0 the result is full colour with alpha 0.75, and at
     * 1500 it is half colour with alpha 0.25. Alpha reaches 0 at 2250 while colour is still 0.25,
     * and beyond 3000 every factor goes negative.
     */
    private final String fragmentShaderCode =
            "" +
                "precision mediump float;" +
                "" +
                "uniform sampler2D texture;" +
                "uniform float lifeTime;" +
                "" +
                "varying vec2 v_textureCoord;" +
                "" +
                "void main() {" +
                "  vec4 baseColor = texture2D(texture, v_textureCoord);" +
                "  gl_FragColor = baseColor * (vec4(1.0, 1.0, 1.0, 0.75)-lifeTime/3000.0);" +
                "}";
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mTextureHandle;
    private int mLifeTimeHandle;

    /**
     * Attribute slots used by draw, kept in the same order as the attribute name array passed to
     * makeProgram, with a_position first.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    /**
     * Issues GL calls, so it must run on a thread with a current GL context.
     */
    public SmokeDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});
        mMVPMatrixHandle = glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = glGetUniformLocation(mProgram, "texture");
        mLifeTimeHandle = glGetUniformLocation(mProgram, "lifeTime");
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
    }

    @Override
    public void draw(SceneObject obj) {
        Model model = obj.getModel();
        float[] modelMatrix = obj.getModelMatrix();
        float[] projectionMatrix = obj.getScene().getProjectionMatrix();
        float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, obj.getScene().getViewMatrix(), projectionMatrix);

        glUseProgram(mProgram);

        glEnableVertexAttribArray(mAPosition);
        // Positions are three tightly packed floats per vertex, 3 × 4 = 12 bytes.
        glVertexAttribPointer(
                mAPosition,                         // Атрибут
                3,                                  // Количество элементов вектора
                GL_FLOAT,                           // Тип вектора, из которых обстоит массив
                false,                              // Следует ли нормализовывать значения
                12,                                 // Смещение в байтах между соседним набором в массиве
                model.getVertexBuffer());           // Указатель на начало данных

        glEnableVertexAttribArray(mATextureCoords);
        glVertexAttribPointer(
                mATextureCoords,                    //  Атрибут
                2,                                  // Количество элементов вектора
                GL_FLOAT,                           // Тип вектора, из которых обстоит массив
                false,                              // Следует ли нормализовывать значения
                8,                                  //Смещение в байтах между соседним набором в массиве
                model.getTextureCoordsBuffer());    //Указатель на начало данных

        glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);

        glActiveTexture(GL_TEXTURE0);
        // The object must be a Sprite; any other SceneObject throws ClassCastException here.
        glBindTexture(GL_TEXTURE_2D, ((Sprite)obj).getTexture());
        glUniform1i(mTextureHandle, 0);

        // Life time is passed unscaled, unlike in WaterDrawer, so the shader's 3000 divisor
        // applies to the raw getLifeTime() value.
        glUniform1f(mLifeTimeHandle, obj.getLifeTime());

        // Vertex count is three per triangle, e.g. 4 triangles draw 12 vertices.
        glDrawArrays(GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Disabling both arrays keeps their enabled state from carrying over into the next draw.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
