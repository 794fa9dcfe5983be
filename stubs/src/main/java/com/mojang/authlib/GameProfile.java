// Stand-in for Mojang's authlib GameProfile (not the real one): the id and name a skull's owner is kept as.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
