package client.core.module.impl.combat;

import game.core.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The entities that combat modules are told to leave out.
 */
public class Exclusions {
    public static final List<Entity> excluded = new ArrayList<Entity>();
}
