// Stand-in for the game's native image: a PNG decoded with javax.imageio.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 {
    BufferedImage pixels;

    /**
     * useStb is ignored and the pixels live in a Java image, where the game allocates native
     * memory.
     */
    public class_1011(int width, int height, boolean useStb) {
        this.pixels = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    private class_1011(BufferedImage pixels) { this.pixels = pixels; }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("The stream holds no image");
        return new class_1011(image);
    }

    public int method_4307() { return pixels.getWidth(); }

    public int method_4323() { return pixels.getHeight(); }

    public void close() { pixels = null; }
}
