// Stand-in for the game and Forge (hosts, not rebuilt): constructs the @Mod class, readies the
// client as the game has it when the loading screen shows, and renders the loading-screen overlay
// with MixinSplashOverlay joined, calling its handler as Mixin's head injection does, until the
// load has ended.
package launcher;

import com.selrimex.customloadingscreen.Main;
import com.selrimex.customloadingscreen.mixin.MixinSplashOverlay;

import java.lang.reflect.Method;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

import net.minecraft.class_1041;
import net.minecraft.class_1060;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4011;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Launcher {
    public static void main(String[] args) throws Exception {
        // The game's logging setup: INFO and above on the console.
        System.setProperty("log4j2.level", "INFO");
        Main.class.getDeclaredConstructor().newInstance();
        run(setUp(reload(null), result -> System.out.println(
                result.map(failure -> "Load failed: " + failure).orElse("Load done, no failure"))));
    }

    /** A reload whose progress rises with time, complete after a second, failing with failure if set. */
    public static class_4011 reload(RuntimeException failure) {
        long start = class_156.method_658();
        return new class_4011() {
            public float method_18229() { return Math.min(1.0F, (class_156.method_658() - start) / 1000.0F); }

            public boolean method_18787() { return method_18229() >= 1.0F; }

            public void method_18849() { if (failure != null) throw failure; }
        };
    }

    /** Readies the client and makes the overlay with its shadow fields as class_425 gives them. */
    public static MixinSplashOverlay setUp(class_4011 reload, Consumer<Optional<Throwable>> handler) throws ReflectiveOperationException {
        class_310 client = class_310.method_1551();
        client.window = new class_1041(854, 480);
        client.textureManager = new class_1060();
        client.field_1755 = new class_437();
        MixinSplashOverlay overlay = new MixinSplashOverlay() { };
        Object[] fields = {
                "field_18217", client, "field_17767", reload, "field_18218", handler, "field_18219", false,
                "field_17771", -1L, "field_18220", -1L, "field_17770", 0.0F,
                "field_2483", new class_2960("textures/gui/title/mojangstudios.png"),
                "field_25041", (IntSupplier) () -> 0xEF323D};
        for (int i = 0; i < fields.length; i += 2) {
            Main.reflexFindField(MixinSplashOverlay.class, (String) fields[i]).set(overlay, fields[i + 1]);
        }
        return overlay;
    }

    /** Sets the overlay on the client and renders a frame every 100 ms until the overlay is removed. */
    public static void run(MixinSplashOverlay overlay) throws Exception {
        Method render = MixinSplashOverlay.class.getDeclaredMethod("onRenderScreen",
                class_4587.class, int.class, int.class, float.class, CallbackInfo.class);
        render.setAccessible(true);
        class_310 client = class_310.method_1551();
        client.method_18502(overlay);
        while (client.overlay != null) {
            render.invoke(overlay, new class_4587(), 0, 0, 0.0F, new CallbackInfo("render", true));
            Thread.sleep(100);
        }
    }
}
