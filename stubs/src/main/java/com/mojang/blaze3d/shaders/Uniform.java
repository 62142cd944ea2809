// Stand-in for Minecraft's shader Uniform.
package com.mojang.blaze3d.shaders;

public class Uniform {
    private final float[] values = new float[4];
    private float[] uploaded = {1, 1, 1, 1};

    public void set(float x, float y, float z, float w) {
        values[0] = x;
        values[1] = y;
        values[2] = z;
        values[3] = w;
    }

    /**
     * Keeps a copy for uploaded() to read; the real Uniform sends values to OpenGL.
     */
    public void upload() {
        uploaded = values.clone();
    }

    public float[] uploaded() {
        return uploaded.clone();
    }
}
