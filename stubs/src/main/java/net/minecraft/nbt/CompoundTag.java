// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putByte(String key, byte value) { tags.put(key, value); }
    public byte getByte(String key) { return tags.get(key) instanceof Byte value ? value : 0; }

    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public void putIntArray(String key, int[] value) { tags.put(key, value.clone()); }
    public int[] getIntArray(String key) { return tags.get(key) instanceof int[] value ? value.clone() : new int[0]; }
}
