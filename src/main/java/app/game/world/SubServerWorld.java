package app.game.world;

import app.game.profiler.Profiler;
import game.core.village.VillageCollection;
import app.game.world.border.BorderListener;
import game.core.world.WorldBorder;
import app.game.world.storage.DerivedWorldInfo;
import game.engine.world.storage.SaveHandler;
import game.core.world.ServerLevel;
import game.core.world.World;
import game.engine.world.ChunkException;
import net.minecraft.server.MinecraftServer;

/**
 * SubServerWorld
 */
public class SubServerWorld extends ServerLevel
{
    /**
     * Reference to a source world
     * */
    private ServerLevel sourceWorld;
    
    /**
     * Constructor called to initialize the SubServerWorld
     * 1. Call the super constructor with a view of the source world's info
     * 2. Forward the border changes of the source world to this world
     *
     * @param server The main server instance
     * @param dimension The dimension of sub world
     * @param sourceWorld The source world
     */
    public SubServerWorld(final MinecraftServer server, final SaveHandler settings, final int dimension, final ServerLevel sourceWorld, final Profiler config)
    {
        // The super constructor receives a wrapper around the source world's info instead of info
        // of its own, so this world starts from the source world's settings.
        super(server, settings, new DerivedWorldInfo(sourceWorld.getWorldInfo()), dimension, config);
        
        /** Make a reference to the sourceWorld */
        this.sourceWorld = sourceWorld;
        
        // Each border change on the source world is copied onto this world's border. Changes made
        // directly on this world's border are not sent back to the source.
        sourceWorld.getWorldBorder().addListener(new BorderListener(){

            public void onSizeChanged(WorldBorder listener, final double value){
                SubServerWorld.this.getWorldBorder().setSize(value);
            }

            // The transition is passed through with the same arguments, so both borders run the
            // same transition.
            public void onTransitionStarted(WorldBorder listener, final double x, final double z, final long time)
            {
                SubServerWorld.this.getWorldBorder().setTransition(x, z, time);
            }

            public void onCenterChanged(WorldBorder listener, final double x, final double z)
            {
                SubServerWorld.this.getWorldBorder().setCenter(x, z);
            }
            
            public void onWarningTimeChanged(final WorldBorder listener, final int value)
            {
                SubServerWorld.this.getWorldBorder().setWarningTime(value);
            }

            public void onWarningDistanceChanged(final WorldBorder listener, final int value)
            {
                SubServerWorld.this.getWorldBorder().setWarningDistance(value);
            }

            public void onDamageAmountChanged(final WorldBorder listener, final double value)
            {
                SubServerWorld.this.getWorldBorder().setDamageAmount(value);
            }

            public void onDamageBufferChanged(final WorldBorder listener, final double value)
            {
                SubServerWorld.this.getWorldBorder().setDamageBuffer(value);
            }
        });
    }

    /**
     * This override does nothing, so the check the superclass would make never runs for this
     * world.
     */
    @Override
    protected void checkLoaded() throws ChunkException
    {
        return;
    }

    /**
     * Shares the data storage and scoreboard of the source world and loads or creates the village data
     * */
    @Override
    public World initialize()
    {
        // Storage and scoreboard must be taken from the source before the village data is read below. Otherwise
        // the village lookup would read this world's own storage instead of the shared one.
        this.dataStorage = this.sourceWorld.getDataStorage();
        this.scoreboard = this.sourceWorld.getScoreboard();
        // The data name comes from this world's provider, so different dimensions get separate
        // village entries in the shared storage.
        final String name = VillageCollection.getDataName(this.provider);

        final VillageCollection data = (VillageCollection)this.dataStorage.get(VillageCollection.class, name);

        // A null result means nothing is stored under this name yet. The new collection is
        // registered so that the shared storage holds it from now on.
        if (data == null)
        {
            this.villages = new VillageCollection(this);
            this.dataStorage.set(name, this.villages);
        }
        else
        {
            this.villages = data;
            // A loaded collection is bound to this world before it is used.
            this.villages.setWorld(this);
        }

        return this;
    }
}
