// Stand-in for the account library's profile (no registry serves it): a player's id, name and properties (a skin's textures).
package com.mojang.authlib;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.authlib.properties.Property;
import java.util.UUID;

/**
 * Unlike authlib: no blank-name-and-id check; equality is identity, not id and name.
 */
public class GameProfile {
    private final UUID id;
    private final String name;
    private final Multimap<String, Property> properties = LinkedHashMultimap.create();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The profile's properties by name; a name may hold several. */
    public Multimap<String, Property> getProperties() {
        return properties;
    }
}
