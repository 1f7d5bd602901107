// Stand-in for the game's math helpers.
package net.minecraft;

public class class_3532 {
    public static int method_15386(float value) { return (int) Math.ceil(value); }

    public static int method_15384(double value) { return (int) Math.ceil(value); }

    public static float method_15363(float value, float min, float max) { return Math.min(Math.max(value, min), max); }

    public static double method_15350(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
}
