// Stand-in for Minecraft's ByteBufferBuilder.
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder implements AutoCloseable {
    /**
     * Allocates and frees nothing, unlike Minecraft's native buffer.
     */
    public ByteBufferBuilder(int capacity) {
    }

    @Override
    public void close() {
    }
}
