// Stand-in for the game's identifier of a resource.
package net.minecraft;

public class class_2960 {
    private final String path;

    public class_2960(String path) { this.path = path; }

    @Override
    public String toString() { return "minecraft:" + path; }
}
