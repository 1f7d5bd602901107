/*
 * Drives MixinSplashOverlay through the launcher's frame loop and checks the draw calls it prints
 * and what the reload handler receives. Each test writes a config and constructs Main so the
 * settings are read again. render then captures System.out while frames run, and results collects
 * each handler value.
 */
package com.selrimex.customloadingscreen.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.selrimex.customloadingscreen.Main;
import com.selrimex.customloadingscreen.TestData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import launcher.Launcher;
import net.minecraft.class_4011;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Launcher.run loops until the overlay removes itself, so a stuck overlay fails here instead of
 * hanging the build.
 */
@Timeout(10)
class MixinSplashOverlayTest {
    private final List<Optional<Throwable>> results = new ArrayList<>();

    private static void config(String... lines) throws Exception {
        TestData.config(lines);
        new Main();
    }

    /** Renders frames as the launcher does until the overlay ends, and returns what they printed. */
    private List<String> render(class_4011 reload, boolean reloading) throws Exception {
        MixinSplashOverlay overlay = Launcher.setUp(reload, results::add);
        // Sets the overlay's reloading flag; the last test sets it to take the in-game path.
        Main.reflexFindField(MixinSplashOverlay.class, "field_18219").set(overlay, reloading);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.run(overlay);
        } finally {
            // Restored in finally so that a failing frame does not leave output captured for later
            // tests.
            System.setOut(console);
        }
        return printed.toString().lines().toList();
    }

    @Test
    void customLogoIsDrawnOnTheConfiguredColourUntilTheLoadEnds() throws Exception {
        File logo = TestData.png("splash-64x32.png", 64, 32);
        config("string.path_logo=" + logo, "number.size_logo=2", "string.background_color=rgb(30,60,90)");
        List<String> frames = render(Launcher.reload(null), false);
        // 30/255 gives 0.118. The 64x32 logo at size 2 draws as 32x16, centred in 854x480 at
        // (854-32)/2 = 411 and (480-16)/2 = 232. It is the first texture registered in the fresh
        // manager.
        assertEquals(List.of("clearColor 0.118, 0.235, 0.353, 1.000", "clear 16384",
                "bindTexture 0 minecraft:dynamic/externaltexture_1",
                "drawTexture 411,232 32x16 uv 0.0,0.0 of 32x16"), frames.subList(0, 4));
        assertEquals(1, frames.stream().filter(line -> line.startsWith("layoutScreen 854x480")).count());
        assertEquals(List.of(Optional.empty()), results);
    }

    @Test
    void failedLoadIsHandedOnAndTheDefaultLogoDrawnWithoutALogoFile() throws Exception {
        config("string.path_logo=no-such-logo.png");
        RuntimeException failure = new RuntimeException("reload failed");
        List<String> frames = render(Launcher.reload(failure), false);
        // The default logo is drawn as two halves of its 120x120 texture, each 240x120, meeting at
        // x 427, half of 854.
        assertTrue(frames.containsAll(List.of("bindTexture 0 minecraft:textures/gui/title/mojangstudios.png",
                "drawTexture 187,180 240x120 uv -0.0625,0.0 region 120x60 of 120x120",
                "drawTexture 427,180 240x120 uv 0.0625,60.0 region 120x60 of 120x120")));
        assertEquals(List.of(Optional.of(failure)), results);
    }

    @Test
    void reloadInARunningGameFadesInOverTheScreen() throws Exception {
        config();
        List<String> frames = render(Launcher.reload(null), true);
        assertEquals("renderScreen 0,0 0.0", frames.get(0));
        List<Integer> alphas = frames.stream().filter(line -> line.startsWith("fill"))
                .map(line -> Integer.parseInt(line.substring(line.indexOf('#') + 1, line.indexOf('#') + 3), 16)).toList();
        assertEquals(0x27, alphas.get(0));
        assertTrue(alphas.get(1) > alphas.get(0), alphas.toString());
    }
}
