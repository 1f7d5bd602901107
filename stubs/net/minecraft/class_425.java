// Stand-in for the game's loading-screen overlay, the target of MixinSplashOverlay.
package net.minecraft;

public class class_425 extends class_4071 {
}
