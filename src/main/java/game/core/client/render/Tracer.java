package game.core.client.render;

import com.google.common.collect.Lists;

import java.util.List;

import game.core.client.render.chunk.Hit;
import game.core.util.Vec3Path;
import game.core.util.Vec3Sink;

// collects hits and translates each one relative to a shared origin
public abstract class Tracer {
    private double originX;
    private double originY;
    private double originZ;

    /**
     * Sized up front so that up to 17424 hits fit without the list growing.
     */
    protected List<Hit> hits = Lists.newArrayListWithCapacity(17424);
    protected boolean active;

    // drop previous hits and set a new origin
    public void reset(double originX, double originY, double originZ) {
        // reset is the only place that sets active.
        this.active = true;
        
        // clear data
        this.hits.clear();

        // update position origin
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }

    public abstract void process(Vec3Sink hits);

    // translate to the hit's position relative to the origin
    public void visit(Hit sphere) {
        Vec3Path trans = sphere.getPosition();
        // Subtracting in double before the float cast keeps precision at large world coordinates,
        // and the translation adds to the current GL matrix.
        GlState.translate((float) (trans.getX() - this.originX), (float) (trans.getY() - this.originY), (float) (trans.getZ() - this.originZ));
    }

    // remember the hit; the sink argument is not used here
    public void add(Hit sphere, Vec3Sink sink) {
        // Hits pile up until the next reset, and duplicates are kept.
        this.hits.add(sphere);
    }
}
