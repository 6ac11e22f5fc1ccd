// Stand-in for the OGE GL helpers: compiles and links a shader program.
package com.amaxsoftware.oge.utils;

import static android.opengl.GLES20.*;

public class GLESUitls {
    /** Binds attributes[i] to location i before linking. */
    public static int makeProgram(String vertexCode, String fragmentCode, String[] attributes) {
        int program = glCreateProgram();
        glAttachShader(program, compileShader(GL_VERTEX_SHADER, vertexCode));
        glAttachShader(program, compileShader(GL_FRAGMENT_SHADER, fragmentCode));
        for (int i = 0; i < attributes.length; i++) {
            glBindAttribLocation(program, i, attributes[i]);
        }
        glLinkProgram(program);
        return program;
    }

    private static int compileShader(int type, String code) {
        int shader = glCreateShader(type);
        glShaderSource(shader, code);
        glCompileShader(shader);
        return shader;
    }
}
