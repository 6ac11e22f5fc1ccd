/*
 * Draws a textured sprite with no effect: the fragment shader outputs the sampled texel as is. The
 * constructor compiles the program and looks up the MVP and texture uniforms once. Each draw call
 * binds the object's vertex and texture-coordinate buffers to attribute slots 0 and 1, uploads the
 * combined model-view-projection matrix, binds the sprite texture to unit 0 and draws every
 * triangle of the model. Unlike the smoke and water drawers, nothing depends on the object's life
 * time.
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

public class WaterfallDrawer implements IDrawer {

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
     * Output alpha comes straight from the texture, so transparency is whatever the image holds.
     */
    private final String fragmentShaderCode =
            "" +
                    "precision mediump float;" +
                    "" +
                    "uniform sampler2D texture;" +
                    "" +
                    "varying vec2 v_textureCoord;" +
                    "" +
                    "void main() {" +
                    "  vec4 baseColor = texture2D(texture, v_textureCoord);" +
                    "  gl_FragColor = baseColor;" +
                    "}";
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mTextureHandle;

    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    /**
     * Issues GL calls, so instances must be created with a current GL context. The attribute name
     * order here matches mAPosition and mATextureCoords.
     */
    public WaterfallDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});
        mMVPMatrixHandle = glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = glGetUniformLocation(mProgram, "texture");
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
    }

    @Override
    public void draw(SceneObject obj) {
        Model model = obj.getModel();
        float[] modelMatrix = obj.getModelMatrix();
        float[] projectionMatrix = obj.getScene().getProjectionMatrix();
        // Combines the model, scene view and projection matrices for the single u_MVP_Matrix
        // uniform.
        float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, obj.getScene().getViewMatrix(), projectionMatrix);

        // The program is selected before uniforms are set, since glUniform calls apply to the
        // program in use.
        glUseProgram(mProgram);

        glEnableVertexAttribArray(mAPosition);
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
        glBindTexture(GL_TEXTURE_2D, ((Sprite)obj).getTexture());
        // Points the sampler at texture unit 0, the unit activated just above.
        glUniform1i(mTextureHandle, 0);

        // Draws trianglesCount × 3 vertices as independent triangles, so the buffers are read
        // without an index buffer.
        glDrawArrays(GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
