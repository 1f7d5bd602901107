/*
 * Declares the Forge mod entry class: it registers its configuration properties when the class
 * loads and parses a background colour from config when Forge constructs the mod. The static block
 * runs before the constructor, so the properties are registered before they are read. The colour
 * and COLOR_LOADED are shared static state.
 */
package com.selrimex.customloadingscreen;

import com.command_block.libraryferret.conf.Configuration;
import com.command_block.libraryferret.conf.Props;
import com.command_block.libraryferret.patreon.Patreon;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.Arrays;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(value = Main.MOD_ID)
public class Main {

    public final static String MOD_ID = "customloadingscreen";
    public final static Logger LOGGER = LogManager.getLogger(MOD_ID);
    public final static Props SIZE_LOGO = new Props("number.size_logo", "1");
    public final static Props PATH_LOGO = new Props("string.path_logo", "null");
    public final static Props COLOR_BACKGROUND = new Props("string.background_color", "null");

    /**
     * Stays false, and RGB_BACKGROUND stays black, unless the constructor parses exactly three
     * components.
     */
    public static boolean COLOR_LOADED = false;
    public static Color RGB_BACKGROUND = Color.BLACK;

    static {
        Configuration.registry(MOD_ID, new Props[]{
                SIZE_LOGO,
                PATH_LOGO,
                COLOR_BACKGROUND,
                Patreon.PROPERTIES
        });
    }

    public Main() {
        Configuration.get(MOD_ID);
        try {
            //Try to load color from config
            String rgbString = Configuration.get(MOD_ID).getStringOrDefault(Main.COLOR_BACKGROUND);
            // For example "rgb(10, 20, 30)" becomes ["10", " 20", " 30"]; the default "null"
            // yields one part, so nothing changes and nothing is logged.
            String[] rgbParts = rgbString.replace("rgb(", "").replace(")", "").split(",");
            if (rgbParts.length == 3) {
                RGB_BACKGROUND = new Color(
                        Integer.parseInt(rgbParts[0].trim()),
                        Integer.parseInt(rgbParts[1].trim()),
                        Integer.parseInt(rgbParts[2].trim())
                );
                COLOR_LOADED = true;
            }
        } catch (Exception e) {
            // Reached on non-numeric parts, or when the Color constructor rejects a component
            // outside 0 to 255.
            Main.LOGGER.error("Invalide format color RGB, background loading screen not modified.");
        }
    }

    public final static boolean hasPatreon() {
        // Compares the configured value exactly against a fixed string and logs the outcome on
        // every call.
        boolean hasPatreon = Configuration.get(MOD_ID).getStringOrDefault(Patreon.PROPERTIES).equals("PATREON_KEY_PLACEHOLDER");
        if (hasPatreon) {
            LOGGER.info("Hi my friend! The patreon functions are enabled");
        } else {
            LOGGER.info("Hi my friend, unfortunately the key is not correct! The patreon functions are not activated");
        }
        return hasPatreon;
    }

    /**
     * Tries names in order and returns the first declared field found, made accessible; inherited
     * fields are not searched, and an empty name list throws.
     */
    public static Field reflexFindField(Class<?> c, String... names) throws NoSuchFieldException {
        Field f = null;
        for (String s : names) {
            try {
                f = c.getDeclaredField(s);
                f.setAccessible(true);
            } catch (Exception ex) {
                continue;
            }
            break;
        }
        if (f == null) {
            throw new NoSuchFieldException("No field found matching one of the given names: " + Arrays.toString(names));
        }
        return f;
    }
}
