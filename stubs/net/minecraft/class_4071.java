// Stand-in for the game's overlay.
package net.minecraft;

public abstract class class_4071 extends class_332 {
}
