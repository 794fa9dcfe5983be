// Stand-in for the Minecraft 1.8 server: only what 1.8 code calls, so it compiles; never run here.
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {
}
