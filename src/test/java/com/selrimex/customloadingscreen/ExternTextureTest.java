/*
 * Checks that ExternTexture turns an image path into a texture with the image's size, reuses it
 * for the same path, and gives null for an absent file without remembering that. It also checks
 * that a texture stays unloaded for a file that is no image, or while the shared client has no
 * texture manager.
 */
package com.selrimex.customloadingscreen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import launcher.Launcher;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExternTextureTest {
    @BeforeEach
    void readyTheClient() throws Exception {
        // The client is one shared object, so its window and texture manager are set again before
        // every test; loadWaitsForTheTextureManager leaves them changed.
        Launcher.setUp(Launcher.reload(null), result -> { });
    }

    @Test
    void pngLoadsOnceWithItsSizeAndReleasesItsImage() throws Exception {
        File png = TestData.png("texture-64x32.png", 64, 32);
        ExternTexture texture = ExternTexture.getResource(png.getPath());
        assertTrue(texture.isLoaded());
        assertEquals(64, texture.getWidth());
        assertEquals(32, texture.getHeight());
        assertSame(texture, ExternTexture.getResource(png.getPath()));

        class_1043 uploaded = texture.new DynamicTexture(class_1011.method_4309(new FileInputStream(png)));
        // Reads the dynamic texture's private image field, which must be null once the texture is
        // made, so the decoded image is let go after upload.
        assertNull(Main.reflexFindField(class_1043.class, "field_5200").get(uploaded));
    }

    @Test
    void missingPathGivesNullAndIsNotCached() throws Exception {
        File file = new File("texture-late.png");
        // Removes a file an earlier run may have left, so the first lookup finds nothing.
        file.delete();
        assertNull(ExternTexture.getResource(file.getPath()));
        TestData.png(file.getPath(), 4, 2);
        assertTrue(ExternTexture.getResource(file.getPath()).isLoaded());
    }

    @Test
    void loadWaitsForTheTextureManager() throws Exception {
        class_310.method_1551().textureManager = null;
        ExternTexture texture = new ExternTexture(TestData.png("texture-waits.png", 8, 8).getPath());
        texture.loadTexture();
        assertFalse(texture.isLoaded());
        class_310.method_1551().textureManager = new class_1060();
        texture.loadTexture();
        assertTrue(texture.isLoaded());
    }

    @Test
    void fileThatIsNoImageIsNotLoaded() throws Exception {
        File file = new File("texture-not-an-image.png");
        Files.writeString(file.toPath(), "not an image");
        assertFalse(ExternTexture.getResource(file.getPath()).isLoaded());
    }
}
