// Stand-in for a shader pack's vertex builder: a finished layer's quads get their face normals.
package shaders.builder;

import game.core.client.render.BufferBuilder;

import java.util.List;

public class ShaderVertexBuilder {
    public static void processLayer(BufferBuilder buffer) {
        List<double[]> vertices = buffer.getVertexData();
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            double[] a = vertices.get(i), b = vertices.get(i + 1), c = vertices.get(i + 2);
            double ux = b[0] - a[0], uy = b[1] - a[1], uz = b[2] - a[2];
            double vx = c[0] - a[0], vy = c[1] - a[1], vz = c[2] - a[2];
            double nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
            double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
            for (int k = 0; k < 4 && length > 0; k++) {
                double[] v = vertices.get(i + k);
                v[9] = nx / length;
                v[10] = ny / length;
                v[11] = nz / length;
            }
        }
    }
}
