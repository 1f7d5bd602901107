/*
 * Loads an image file from disk into a dynamic texture and keeps one instance per absolute path in
 * a static map. getResource resolves the path, returns null for an uncached path that is not an
 * existing regular file, and otherwise creates the entry, tries one load and caches it even if
 * that load failed. loadTexture does nothing once loaded, so callers may call it every frame to
 * retry a failed or too-early load. The inner DynamicTexture releases its backing image after the
 * superclass method_4524 runs.
 */
package com.selrimex.customloadingscreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ExternTexture {
    /**
     * Keyed by absolute path, so a relative path and its absolute form share one entry.
     */
    private static Map<String, ExternTexture> textures = new HashMap<>();

    private String path;
    private class_2960 location;
    private InputStream stream;
    /**
     * Becomes true only after a successful registration; width, height and location are meaningful
     * only then.
     */
    private boolean loaded = false;

    private int width = 0;
    private int height = 0;

    public ExternTexture(String path) {
        this.path = path;
    }

    public void loadTexture() {
        if(this.loaded)
            return;
        try {

            // Returns without setting loaded, so a later call can retry once method_1531 yields a
            // manager.
            if(class_310.method_1551().method_1531() == null) {
                System.out.println("Can't load texture '"+ this.path+"'!");
                return;
            }
            this.stream = new FileInputStream(this.path);
            class_1011 image = class_1011.method_4309(this.stream);
            // Dimensions are read here because DynamicTexture closes the image after method_4524.
            this.width = image.method_4307();
            this.height = image.method_4323();
            this.location = class_310.method_1551().method_1531().method_4617("externaltexture", new DynamicTexture(image));
            this.stream.close();
            // Set last, so any exception above leaves loaded false and the next call reads the
            // file again.
            this.loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Close the half-read stream and drop it, so the next call reads the file afresh.
            try {
                if(this.stream != null)
                    this.stream.close();
            } catch (Exception ignored) {
            }
            this.stream = null;
        }
    }

    public class_2960 getResourceLocation() {
        return this.location;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * A path seen before returns its cached instance even if the file has since vanished; an
     * unseen path that is missing or a directory returns null and is not cached.
     */
    public static ExternTexture getResource(String path) {
        File file = new File(path);
        if(!textures.containsKey(file.getAbsolutePath())) {
            if(!file.exists() || !file.isFile()) return null;
            ExternTexture texture = new ExternTexture(file.getAbsolutePath());
            // A failed load is still cached, so callers must check isLoaded and may call
            // loadTexture again.
            texture.loadTexture();
            textures.put(file.getAbsolutePath(), texture);
            return texture;
        }
        return textures.get(file.getAbsolutePath());
    }

    public class DynamicTexture extends class_1043 {
        public DynamicTexture(class_1011 nativeImageIn) {
            super(nativeImageIn);
        }

        public class_1011 method_4525() {
            return new class_1011(1,1, true);
        }

        @Override
        public void method_4524() {
            // The superclass call runs first, so the image is closed only after it has been used.
            super.method_4524();
            try {
                // Release the backing image through reflection once uploaded
                Field field = Main.reflexFindField(class_1043.class, "image", "field_5200");
                ((class_1011) field.get(this)).close();
                // Leaves the field null so the closed image is no longer reachable through this
                // texture.
                field.set(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
