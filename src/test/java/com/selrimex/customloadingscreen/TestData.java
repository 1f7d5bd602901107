/*
 * Writes the config and PNG files that tests point the mod at.
 */
package com.selrimex.customloadingscreen;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;

/** Writes the mod's config file and images under the tests' working directory, target/. */
public final class TestData {
    public static void config(String... lines) throws IOException {
        Files.createDirectories(Path.of("config"));
        // Replaces any earlier config, one property per line; with no lines the file is empty and
        // every setting keeps its default.
        Files.write(Path.of("config", Main.MOD_ID + ".properties"), List.of(lines));
    }

    public static File png(String name, int width, int height) throws IOException {
        File file = new File(name).getAbsoluteFile();
        // A blank, fully transparent image of the asked size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file;
    }
}
