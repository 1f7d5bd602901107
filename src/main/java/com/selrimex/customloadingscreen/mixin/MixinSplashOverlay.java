/*
 * Takes over the splash overlay's render: the injection runs at the head of render and always
 * cancels, so the original body never runs. Each frame it derives fade progress from two
 * timestamps, paints the background in Main.RGB_BACKGROUND when COLOR_LOADED is set, or in the
 * field_25041 colour otherwise, and draws either a configured logo file or the field_2483 texture
 * as two halves. It then draws the smoothed progress bar. Once the reload reports done, it
 * finishes the reload, passes the result to field_18218 and starts the fade-out clock, clearing
 * the overlay two seconds later.
 */
package com.selrimex.customloadingscreen.mixin;

import com.command_block.libraryferret.conf.Configuration;
import com.selrimex.customloadingscreen.ExternTexture;
import com.selrimex.customloadingscreen.Main;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4011;
import net.minecraft.class_4071;
import net.minecraft.class_425;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_425.class)
public abstract class MixinSplashOverlay extends class_4071 {

    @Shadow @Mutable @Final private boolean field_18219;
    @Shadow @Mutable @Final private class_310 field_18217;
    @Shadow @Mutable @Final private class_4011 field_17767;
    @Shadow @Mutable @Final static class_2960 field_2483;
    @Shadow @Mutable @Final private static IntSupplier field_25041;
    @Shadow @Mutable @Final private Consumer<Optional<Throwable>> field_18218;
    @Shadow private float field_17770;
    @Shadow private long field_17771;
    @Shadow private long field_18220;

    @Shadow private void method_18103(class_4587 matrices, int minX, int minY, int maxX, int maxY, float opacity) { }

    /**
     * Keeps the low 24 colour bits and puts alpha in the top byte, e.g. 0xEF323D with 255 gives
     * 0xFFEF323D.
     */
    @Shadow private static int method_35732(int color, int alpha) { return color & 0xffffff | alpha << 24; }

    @Inject(at = @At(value = "HEAD", target = "Lnet/minecraft/client/gui/screen/Screen;render(Lnet/minecraft/client/util/math/MatrixStack;IIF)V"), method = "render", cancellable = true)
    private void onRenderScreen(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        Color color = Main.RGB_BACKGROUND;

        int i = this.field_18217.method_22683().method_4486();
        int j = this.field_18217.method_22683().method_4502();
        long l = class_156.method_658();
        // Starts the fade-in clock on the first frame that field_18219 is set.
        if (this.field_18219 && this.field_18220 == -1L) {
            this.field_18220 = l;
        }

        // f counts seconds since fade-out began (1500 ms gives 1.5), g counts 500 ms units since
        // fade-in began, and each is -1 before its clock starts.
        float f = this.field_17771 > -1L ? (float)(l - this.field_17771) / 1000.0F : -1.0F;
        float g = this.field_18220 > -1L ? (float)(l - this.field_18220) / 500.0F : -1.0F;
        float h;
        int m;
        // During the second after f reaches 1, the background alpha falls from 255 to 0, e.g. at f
        // = 1.5 it is about 128.
        if (f >= 1.0F) {
            if (this.field_18217.field_1755 != null) {
                this.field_18217.field_1755.method_25394(matrices, 0, 0, delta);
            }

            int k = class_3532.method_15386((1.0F - class_3532.method_15363(f - 1.0F, 0.0F, 1.0F)) * 255.0F);
            method_25294(matrices, 0, 0, i, j, method_35732((Main.COLOR_LOADED ? color.getRGB() : field_25041.getAsInt()), k));
            h = 1.0F - class_3532.method_15363(f - 1.0F, 0.0F, 1.0F);
        } else if (this.field_18219) {
            if (this.field_18217.field_1755 != null && g < 1.0F) {
                this.field_18217.field_1755.method_25394(matrices, mouseX, mouseY, delta);
            }
            // Clamping g to 0.15 keeps the background alpha at about 38 or more of 255.
            int l1 = class_3532.method_15384(class_3532.method_15350((double)g, 0.15D, 1.0D) * 255.0D);
            method_25294(matrices, 0, 0, i, j, method_35732((Main.COLOR_LOADED ? color.getRGB() : field_25041.getAsInt()), l1));
            h = class_3532.method_15363(g, 0.0F, 1.0F);
        } else {
            // No fade is active, so the whole screen is cleared to the opaque background colour.
            m = (Main.COLOR_LOADED ? color.getRGB() : field_25041.getAsInt());
            // Unpacks the channels, e.g. 0x336699 gives 0.2, 0.4 and 0.6.
            float f2 = (float)(m >> 16 & 255) / 255.0F;
            float f3 = (float)(m >> 8 & 255) / 255.0F;
            float f4 = (float)(m & 255) / 255.0F;
            GlStateManager._clearColor(f2, f3, f4, 1.0F);
            GlStateManager._clear(16384, class_310.field_1703);
            h = 1.0F;
        }

        int k2 = (int) (this.field_18217.method_22683().method_4486() * 0.5D);
        int l2 = (int) (this.field_18217.method_22683().method_4502() * 0.5D);
        // For a 1920x1080 window, d = min(1440, 1080) * 0.25 = 270, i3 = 135, e = 1080 and j3 =
        // 540.
        double d = Math.min(this.field_18217.method_22683().method_4486() * 0.75D, this.field_18217.method_22683().method_4502()) * 0.25D;
        int i3 = (int) (d * 0.5D);
        double e = d * 4.0D;
        int j3 = (int)(e * 0.5D);

        // The path is looked up each frame, but after the first call this is a cached map hit, and
        // it is null while the file does not exist.
        ExternTexture texture = ExternTexture.getResource(Configuration.get(Main.MOD_ID).getStringOrDefault(Main.PATH_LOGO));
        if(texture != null)
            texture.loadTexture();
        if(texture != null && texture.isLoaded()) {
            RenderSystem.setShaderTexture(0, texture.getResourceLocation());
            int sizeLogo = Configuration.get(Main.MOD_ID).getNumberOrDefault(Main.SIZE_LOGO);
            // SIZE_LOGO divides the image size, e.g. 512x256 with 2 gives 256x128, centred on the
            // window.
            int logoWidth = texture.getWidth() / sizeLogo;
            int logoHeight = texture.getHeight() / sizeLogo;
            int x = this.field_18217.method_22683().method_4486() / 2 - logoWidth / 2;
            int y = this.field_18217.method_22683().method_4502() / 2 - logoHeight / 2;
            method_25290(matrices, x, y, 0.0F, 0.0F, logoWidth, logoHeight, logoWidth, logoHeight);
        } else {
            RenderSystem.setShaderTexture(0, field_2483);
            RenderSystem.enableBlend();
            RenderSystem.blendEquation(32774);
            RenderSystem.blendFunc(770, 1);
            RenderSystem.setShader(class_757::method_34542);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, h);
            // Left and right halves, each j3 wide and d tall, taken from rows 0 and 60 of a
            // 120x120 texture with fade alpha h.
            method_25293(matrices, k2 - j3, l2 - i3, j3, (int) d, -0.0625F, 0.0F, 120, 60, 120, 120);
            method_25293(matrices, k2, l2 - i3, j3, (int) d, 0.0625F, 60.0F, 120, 60, 120, 120);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }


        m = (int) (this.field_18217.method_22683().method_4502() * 0.8325D);
        float n = this.field_17767.method_18229();
        // Moves 5% toward the reported progress each frame, e.g. 0.5 toward 1.0 becomes 0.525.
        this.field_17770 = class_3532.method_15363(this.field_17770 * 0.95F + n * 0.050000012F, 0.0F, 1.0F);
        if (f < 1.0F) {
            // The bar fades out over the first second of fade-out and is no longer drawn after
            // that.
            this.method_18103(matrices, i / 2 - j3, m - 5, i / 2 + j3, m + 5, 1.0F - class_3532.method_15363(f, 0.0F, 1.0F));
        }

        if (f >= 2.0F) {
            this.field_18217.method_18502(null);
        }

        // Runs only once, because field_17771 is set below, and, when fading in, waits until g
        // reaches 2, which is one second.
        if (this.field_17771 == -1L && this.field_17767.method_18787() && (!this.field_18219 || g >= 2.0F)) {
            try {
                this.field_17767.method_18849();
                // The consumer gets an empty Optional on success, or the thrown error.
                this.field_18218.accept(Optional.empty());
            } catch (Throwable throwable) {
                this.field_18218.accept(Optional.of(throwable));
            }

            this.field_17771 = class_156.method_658();
            if (this.field_18217.field_1755 != null) {
                // Re-lays out the current screen at the window's size before it shows through the
                // fade.
                this.field_18217.field_1755.method_25423(this.field_18217, this.field_18217.method_22683().method_4486(), this.field_18217.method_22683().method_4502());
            }
        }
        // Cancelling skips the original render so the vanilla overlay is not drawn over this one.
        ci.cancel();
    }
}
