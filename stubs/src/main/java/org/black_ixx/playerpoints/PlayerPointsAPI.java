// Stand-in for the PlayerPoints API (not the real one): points that start at 0 and live in memory.
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerPointsAPI {
    private final Map<UUID, Integer> points = new HashMap<>();

    public int look(UUID playerId) {
        return points.getOrDefault(playerId, 0);
    }

    public boolean give(UUID playerId, int amount) {
        if (amount <= 0)
            return false;
        points.put(playerId, look(playerId) + amount);
        return true;
    }

    public boolean take(UUID playerId, int amount) {
        if (amount <= 0 || look(playerId) < amount)
            return false;
        points.put(playerId, look(playerId) - amount);
        return true;
    }
}
