// Stand-in for a game screen: the renderer is not rebuilt, rendering and layout print one line.
package net.minecraft;

public class class_437 {
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        System.out.printf("renderScreen %d,%d %s%n", mouseX, mouseY, delta);
    }

    public void method_25423(class_310 client, int width, int height) {
        System.out.printf("layoutScreen %dx%d%n", width, height);
    }
}
