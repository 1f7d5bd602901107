// Stand-in for a game shader.
package net.minecraft;

public class class_5944 {
}
