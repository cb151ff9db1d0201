// Stand-in for the game's vertex buffer: collects vertices (position, texture, colour, normal) between
// begin and the Tessellator's draw, which sends them to GL11 while the window is open.
package game.core.client.render;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<double[]>();
    int mode;
    private double x, y, z, u, v, r = 1, g = 1, b = 1, a = 1, nx, ny, nz = 1;
    private double offsetX, offsetY, offsetZ;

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

    public BufferBuilder tex(double u, double v) {
        this.u = u;
        this.v = v;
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

    public void setTranslation(double x, double y, double z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }
}
