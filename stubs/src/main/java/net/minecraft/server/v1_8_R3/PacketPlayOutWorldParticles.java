// Stand-in for the Minecraft 1.8 server: only what 1.8 code calls, so it compiles; never run here.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet<Object> {

    /**
     * Every argument is ignored, unlike the server's packet, which keeps them for sending.
     */
    public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY,
                                       float offsetZ, float speed, int count, int... data) {
    }
}
