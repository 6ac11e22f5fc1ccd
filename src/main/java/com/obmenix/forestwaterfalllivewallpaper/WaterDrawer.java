/*
 * Draws a textured sprite with moving light and dark ripple bands. As in the other drawers, the
 * constructor builds the program and finds its uniforms once. draw binds the buffers, the MVP
 * matrix, the sprite texture and a time uniform, then issues one triangle draw. The time uniform
 * is the object's life time divided by 1000, and the fragment shader turns it into the phase of a
 * sine wave that brightens or darkens each pixel by up to 20 percent.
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

public class WaterDrawer implements IDrawer {

    private final String vertexShaderCode =
            "" +
            "precision highp float;" +
            "" +
            "attribute vec4 a_position;" +
            "attribute vec2 a_textureCoord;" +
            "uniform mat4 u_MVP_Matrix;" +
            "" +
            "varying vec2 v_textureCoord;" +
            "varying vec4 v_pos;" +
            "" +
            "void main() {" +
            "  v_textureCoord=a_textureCoord;" +
            "  v_pos=a_position;" +
            "  gl_Position = u_MVP_Matrix * a_position;" +
            "}";
    /**
     * value = sin(200·((y − 0.4) + |0.75 − x|²/3) − 4·lifeTime)/5 lies in [−0.2, 0.2], so RGB is
     * scaled by 0.8 to 1.2 and alpha is untouched. At x = 0.75, y = 0.4 and lifeTime 0 the sine is
     * 0 and the colour is unchanged. The squared x term bends the bands away from x = 0.75, and
     * one band repeats every 2π/200 ≈ 0.031 in the bent coordinate. As lifeTime grows, a band
     * moves toward larger y.
     */
    private final String fragmentShaderCode =
            "" +
            "precision highp float;" +
            "" +
            "uniform sampler2D texture;" +
            "uniform float lifeTime;" +
            "" +
            "varying vec2 v_textureCoord;" +
            "varying vec4 v_pos;" +
            "" +
            "void main() {" +
            "  vec4 baseColor = texture2D(texture, v_textureCoord);" +
            "  float value = sin(((v_textureCoord.y-0.4) + pow(abs(0.75-v_textureCoord.x), 2.0)/3.0)*200.0 - lifeTime*4.0)/5.0;" +
            "  gl_FragColor = baseColor * vec4(1.0 + value, 1.0+value, 1.0+value, 1.0);" +
            "}";
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mTextureHandle;
    private int mLifeTimeHandle;

    /**
     * Must match the attribute order given to makeProgram.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    public WaterDrawer() {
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
        glVertexAttribPointer(
                mAPosition,                         // Атрибут
                3,                                  // Количество элементов вектора
                GL_FLOAT,                           // Тип вектора, из которых обстоит массив
                false,                              // Следует ли нормализовывать значения
                12,                                 // Смещение в байтах между соседним набором в массиве
                model.getVertexBuffer());           // Указатель на начало данных

        // Texture coordinates are two packed floats, 2 × 4 = 8 bytes per vertex.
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
        // Requires the object to be a Sprite, which supplies the texture id.
        glBindTexture(GL_TEXTURE_2D, ((Sprite)obj).getTexture());
        glUniform1i(mTextureHandle, 0);

        // Dividing by 1000 sets the wave speed: each 1000 units of life time advance the phase by
        // 4 radians.
        glUniform1f(mLifeTimeHandle, obj.getLifeTime()/1000.0f);

        glDrawArrays(GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Resets attribute state so the next drawer starts with both arrays disabled.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
