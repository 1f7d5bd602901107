// Stand-in for the game's dynamic texture: keeps its image and uploads it when made.
package net.minecraft;

public class class_1043 {
    private class_1011 field_5200;
    private int[] uploaded;

    public class_1043(class_1011 image) {
        this.field_5200 = image;
        method_4524();
    }

    public void method_4524() {
        if (field_5200 == null) return;
        int width = field_5200.method_4307();
        uploaded = field_5200.pixels.getRGB(0, 0, width, field_5200.method_4323(), null, 0, width);
    }
}
