// Stand-in for the game's OpenGL state: the renderer is not rebuilt, each call prints one line.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void _clearColor(float red, float green, float blue, float alpha) {
        System.out.printf("clearColor %.3f, %.3f, %.3f, %.3f%n", red, green, blue, alpha);
    }

    public static void _clear(int mask, boolean mac) {
        System.out.printf("clear %d%n", mask);
    }
}
