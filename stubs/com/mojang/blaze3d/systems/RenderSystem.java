// Stand-in for the game's render system: binding a texture and setting the shader colour print one
// line; blend and shader calls do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    public static void setShaderTexture(int unit, class_2960 texture) {
        System.out.printf("bindTexture %d %s%n", unit, texture);
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        System.out.printf("shaderColor %.3f, %.3f, %.3f, %.3f%n", red, green, blue, alpha);
    }

    public static void enableBlend() { }

    public static void disableBlend() { }

    public static void blendEquation(int mode) { }

    public static void blendFunc(int source, int destination) { }

    public static void defaultBlendFunc() { }

    public static void setShader(Supplier<class_5944> shader) { }
}
