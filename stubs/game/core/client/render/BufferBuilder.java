// Stand-in for the game's vertex buffer: collects vertices (position, texture, colour, normal) between
// begin and the Tessellator's draw, which sends them to GL11 while the window is open. No lightmap
// texture: a vertex's light (sky, block) darkens its colour by the game's light curve.
package game.core.client.render;

import __i.__s.__o.__j.RenderBuffer;
import game.core.util.RenderLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<double[]>();
    int mode;
    private double x, y, z, u, v, r = 1, g = 1, b = 1, a = 1, nx, ny, nz = 1;
    private double offsetX, offsetY, offsetZ;
    private Object sprite;
    private RenderLayer layer;

    public void begin(int mode, int format) {
        this.mode = mode;
        this.vertices.clear();
    }

    public BufferBuilder pos(double x, double y, double z) {
        this.x = x + offsetX;
        this.y = y + offsetY;
        this.z = z + offsetZ;
        return this;
    }

    /** pos's other name. */
    public BufferBuilder vertex(double x, double y, double z) {
        return pos(x, y, z);
    }

    /** tex's other name. */
    public BufferBuilder uv(double u, double v) {
        return tex(u, v);
    }

    public BufferBuilder tex(double u, double v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** tex's other name. */
    public BufferBuilder texCoord(double u, double v) {
        return tex(u, v);
    }

    public BufferBuilder color(float r, float g, float b, float a) {
        return colorFloat(r, g, b, a);
    }

    /** The vertex's light (sky and block, each 0-240) darkens its colour: the brighter of the two. */
    public BufferBuilder lightmap(int sky, int block) {
        float level = Math.max(sky, block) / 16 / 15.0F;
        float light = 0.05F + 0.95F * level / (3.0F - 2.0F * level);
        this.r *= light;
        this.g *= light;
        this.b *= light;
        return this;
    }

    public BufferBuilder color(int r, int g, int b, int a) {
        return colorFloat(r / 255.0F, g / 255.0F, b / 255.0F, a / 255.0F);
    }

    public BufferBuilder colorFloat(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public BufferBuilder normal(float x, float y, float z) {
        this.nx = x;
        this.ny = y;
        this.nz = z;
        return this;
    }

    public void endVertex() {
        vertices.add(new double[]{x, y, z, u, v, r, g, b, a, nx, ny, nz});
    }

    /** endVertex's other name. */
    public void end() {
        endVertex();
    }

    /** The vertices collected since begin (x, y, z, u, v, r, g, b, a, normal x, y, z). */
    public List<double[]> getVertexData() {
        return vertices;
    }

    /** The texture that the next vertices come from (no atlas here: kept for the caller). */
    public void setSprite(Object sprite) {
        this.sprite = sprite;
    }

    /** The render layer that the buffer collects. */
    public void setBlockLayer(RenderLayer layer) {
        this.layer = layer;
    }

    /** The vertices are complete (they stay in the buffer until the next begin). */
    public void finishDrawing() {
    }

    /** Orders the quads farthest first from x, y, z (translucent faces drawn back to front). */
    public void sortQuads(float x, float y, float z) {
        int quads = vertices.size() / 4;
        float[] distances = new float[quads];
        Integer[] order = new Integer[quads];
        for (int i = 0; i < quads; i++) {
            double cx = 0, cy = 0, cz = 0;
            for (int k = 0; k < 4; k++) {
                double[] v = vertices.get(i * 4 + k);
                cx += v[0] / 4;
                cy += v[1] / 4;
                cz += v[2] / 4;
            }
            distances[i] = (float) ((cx - x) * (cx - x) + (cy - y) * (cy - y) + (cz - z) * (cz - z));
            order[i] = i;
        }
        Arrays.sort(order, RenderBuffer.farthestFirst(this, distances));
        List<double[]> sorted = new ArrayList<double[]>();
        for (int quad : order) {
            sorted.addAll(vertices.subList(quad * 4, quad * 4 + 4));
        }
        vertices.clear();
        vertices.addAll(sorted);
    }

    /** The vertices so far, to be put back later (a resort of the translucent layer). */
    public List<double[]> getVertexState() {
        return new ArrayList<double[]>(vertices);
    }

    public void setVertexState(List<double[]> state) {
        vertices.clear();
        vertices.addAll(state);
    }

    public void setTranslation(double x, double y, double z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }
}
