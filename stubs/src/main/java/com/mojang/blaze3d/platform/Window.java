// Stand-in for Minecraft's Window: nothing of it is read here.
package com.mojang.blaze3d.platform;

public class Window {
}
