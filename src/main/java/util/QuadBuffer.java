/*
 * Holds baked quads and their render states in two parallel lists filled by add, read by index,
 * and emptied by clear for reuse.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.render.defaults.QuadStateRegistry;
import core.render.model.state.QuadState;
import net.minecraft.client.renderer.block.model.BakedQuad;

public class QuadBuffer 
{
    private List<BakedQuad> quads = new ArrayList<BakedQuad>();
    private List<QuadState> states = new ArrayList<QuadState>();

    // Reused one-element list handed out by single()
    private List<BakedQuad> singleQuad = Arrays.asList(new BakedQuad[1]);

    public QuadBuffer()
    {
    }

    public void add(BakedQuad quad, QuadState state)
    {
        quads.add(quad);
        states.add(state);
    }

    public int size()
    {
        return quads.size();
    }

    public BakedQuad get(int index)
    {
        return quads.get(index);
    }

    public QuadState getState(int index)
    {
        // Out-of-range indexes yield the registry's default state rather than throwing, unlike
        // get.
        return index >= 0 && index < states.size() ? states.get(index) : QuadStateRegistry.instance.getDefaultState();
    }

    public List<BakedQuad> single(BakedQuad quad)
    {
        // Overwrites the shared slot, so any list returned earlier now holds this quad; the
        // fixed-size list permits set only.
        singleQuad.set(0, quad);
        return singleQuad;
    }

    public void clear()
    {
        quads.clear();
        states.clear();
    }
}
