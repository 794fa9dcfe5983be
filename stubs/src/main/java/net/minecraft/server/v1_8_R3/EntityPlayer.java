// Stand-in for the Minecraft 1.8 server (not the real one): only the members that are called, so code for 1.8 compiles.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public PlayerConnection playerConnection = new PlayerConnection();
}
