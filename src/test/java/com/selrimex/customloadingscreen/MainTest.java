/*
 * Checks what constructing Main takes from the config file: the rgb(r,g,b) background colour and
 * its loaded flag, the Patreon switch, and reflexFindField's choice among field names.
 */
package com.selrimex.customloadingscreen;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
    @BeforeEach
    void resetColour() {
        // Both are static and outlive a test, so they go back to their defaults first.
        Main.COLOR_LOADED = false;
        Main.RGB_BACKGROUND = Color.BLACK;
    }

    @Test
    void backgroundColourIsReadFromTheConfig() throws Exception {
        TestData.config("string.background_color=rgb(12,34,56)");
        new Main();
        assertTrue(Main.COLOR_LOADED);
        assertEquals(new Color(12, 34, 56), Main.RGB_BACKGROUND);
    }

    @Test
    void invalidBackgroundColourLeavesItAsItWas() throws Exception {
        // One value is outside the 0 to 255 range and one is not a number; each must leave the
        // colour untouched.
        for (String colour : new String[]{"rgb(300,0,0)", "rgb(red,0,0)"}) {
            TestData.config("string.background_color=" + colour);
            new Main();
            assertFalse(Main.COLOR_LOADED, colour);
            assertEquals(Color.BLACK, Main.RGB_BACKGROUND, colour);
        }
    }

    @Test
    void patreonFunctionsStayOffWithoutTheKey() throws Exception {
        TestData.config();
        assertFalse(Main.hasPatreon());
        TestData.config("string.patreon_key=wrong");
        assertFalse(Main.hasPatreon());
    }

    @Test
    void reflexFindFieldReturnsTheFirstNameThatResolves() throws Exception {
        assertEquals("path", Main.reflexFindField(ExternTexture.class, "image", "path", "location").getName());
        NoSuchFieldException none = assertThrows(NoSuchFieldException.class,
                () -> Main.reflexFindField(ExternTexture.class, "image", "field_5200"));
        // The message must end with every name tried, in order, in list form.
        assertTrue(none.getMessage().endsWith("[image, field_5200]"), none.getMessage());
    }
}
