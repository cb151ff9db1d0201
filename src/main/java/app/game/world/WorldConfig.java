/*
 * Holds the settings used to create a world: seed, game mode, bonus chest and structure flags, and
 * a WorldType fixed at construction, plus hardcore, command and generator-settings options set
 * afterwards through chained methods that return this. A second constructor copies seed, game
 * mode, structure flag and terrain type from a WorldInfo. The nested PlayMode enum maps numeric
 * ids and string keys to game modes and sets player capabilities for each mode.
 */
package app.game.world;

import game.core.entity.player.PlayerCapabilities;
import app.game.world.storage.WorldInfo;

public final class WorldConfig
{
    private final long seed;
    private final PlayMode worldType;
    private final boolean bonusChest, generateStructures;
    private final WorldType generatorOptions;
    private boolean hardcore, commandsAllowed;
    /**
     * Stays empty until withGeneratorSettings replaces it, so the getter returns null only if null
     * was passed in.
     */
    private String generatorSettings = "";

    public WorldConfig(final long seed, final PlayMode worldType, final boolean bonusChest, final boolean generateStructures,
        final WorldType generatorOptions)
    {
        this.seed = seed;
        this.worldType = worldType;
        this.bonusChest = bonusChest;
        this.generateStructures = generateStructures;
        this.generatorOptions = generatorOptions;
    }

    public WorldConfig(final WorldInfo settings)
    {
        // The bonus chest flag is always false here, since no bonus value is taken from the
        // WorldInfo.
        this(settings.getSeed(), settings.getGameMode(), false, settings.isMapFeaturesEnabled(), settings.getTerrainType());
    }

    public WorldConfig enableCommands()
    {
        this.commandsAllowed = true;
        return this;
    }

    public WorldConfig enableHardcore()
    {
        this.hardcore = true;
        return this;
    }

    public WorldConfig withGeneratorSettings(String settings)
    {
        this.generatorSettings = settings;
        return this;
    }

    public boolean commandsAllowed()
    {
        return this.commandsAllowed;
    }

    public long getSeed()
    {
        return this.seed;
    }

    public PlayMode getWorldType()
    {
        return this.worldType;
    }

    public boolean isGenerateStructures()
    {
        return this.generateStructures;
    }

    public boolean isBonusChest()
    {
        return this.bonusChest;
    }

    public WorldType getGeneratorOptions()
    {
        return this.generatorOptions;
    }

    public boolean isHardcore()
    {
        return this.hardcore;
    }

    public static PlayMode getGameTypeById(int id) {
        return PlayMode.getById(id);
    }

    public String getGeneratorSettings()
    {
        return this.generatorSettings;
    }

    public enum PlayMode
    {
        /**
         * NOT_SET uses id -1 and an empty key, so getById(-1) and getByKey("") are the only
         * lookups that return it.
         */
        NOT_SET(-1, ""), SURVIVAL(0, "survival"), CREATIVE(1, "creative"), ADVENTURE(2, "adventure"), SPECTATOR(3, "spectator");

        int id;
        String key;

        private PlayMode(int id, String key)
        {
            this.id = id;
            this.key = key;
        }

        public int getId()
        {
            return this.id;
        }

        public String getKey()
        {
            return this.key;
        }

        public void applyTo(PlayerCapabilities abilities)
        {
            // Creative and spectator both allow flying and invulnerability; only spectator forces
            // isFlying on, while creative leaves isFlying as it was.
            if (this == CREATIVE)
            {
                abilities.allowFlying = true;
                abilities.isCreativeMode = true;
                abilities.invulnerable = true;
            }
            else if (this == SPECTATOR)
            {
                abilities.allowFlying = true;
                abilities.isCreativeMode = false;
                abilities.invulnerable = true;
                abilities.isFlying = true;
            }
            else
            {
                abilities.allowFlying = false;
                abilities.isCreativeMode = false;
                abilities.invulnerable = false;
                abilities.isFlying = false;
            }

            // Set last for every mode from hasRestrictions, so adventure and spectator lose
            // editing and all other modes get it.
            abilities.allowEdit = !this.hasRestrictions();
        }

        public boolean hasRestrictions()
        {
            return this == ADVENTURE || this == SPECTATOR;
        }

        public boolean isCreative()
        {
            return this == CREATIVE;
        }

        /**
         * Covers survival and adventure; creative, spectator and NOT_SET are excluded.
         */
        public boolean isSurvivalLike()
        {
            return this == SURVIVAL || this == ADVENTURE;
        }

        /**
         * Linear search over values(); an unknown id such as 7 falls back to SURVIVAL rather than
         * NOT_SET or null.
         */
        public static PlayMode getById(final int id)
        {
            for (final PlayMode mode : values())
            {
                if (mode.id == id)
                {
                    return mode;
                }
            }
            return SURVIVAL;
        }

        /**
         * Compares with each mode's key.equals, so a null or unmatched key returns SURVIVAL.
         */
        public static PlayMode getByKey(final String key)
        {
            for (final PlayMode mode : values())
            {
                if (mode.key.equals(key))
                {
                    return mode;
                }
            }
            return SURVIVAL;
        }
    }
}
