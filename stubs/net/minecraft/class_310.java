// Stand-in for the game client (the game is a host, not rebuilt): the window, texture manager,
// screen and overlay that the launcher sets.
package net.minecraft;

public class class_310 {
    private static final class_310 CLIENT = new class_310();
    public static final boolean field_1703 = System.getProperty("os.name").toLowerCase().contains("mac");

    public class_1041 window;
    public class_1060 textureManager;
    public class_437 field_1755;
    public class_4071 overlay;

    public static class_310 method_1551() { return CLIENT; }

    public class_1060 method_1531() { return textureManager; }

    public class_1041 method_22683() { return window; }

    public void method_18502(class_4071 overlay) { this.overlay = overlay; }
}
