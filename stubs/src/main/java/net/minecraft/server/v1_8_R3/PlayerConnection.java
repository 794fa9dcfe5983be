// Stand-in for the Minecraft 1.8 server (not the real one): only the members that are called, so code for 1.8 compiles.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayDeque;
import java.util.Queue;

public class PlayerConnection {
    private final Queue<Packet> outgoing = new ArrayDeque<>();

    public void sendPacket(Packet packet) {
        outgoing.add(packet);
    }
}
