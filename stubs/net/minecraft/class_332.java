// Stand-in for the game's drawing helper: the renderer is not rebuilt, each draw prints one line.
package net.minecraft;

public class class_332 {
    /**
     * Prints the corners as given; the game's fill also swaps corners that are out of order before
     * drawing, which is skipped here.
     */
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.printf("drawTexture %d,%d %dx%d uv %s,%s of %dx%d%n", x, y, width, height, u, v, textureWidth, textureHeight);
    }

    public static void method_25293(class_4587 matrices, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        System.out.printf("drawTexture %d,%d %dx%d uv %s,%s region %dx%d of %dx%d%n", x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }
}
