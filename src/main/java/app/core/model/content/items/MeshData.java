/*
 * Item holding positions, normals and texture coordinates as flat float arrays, stored exactly as
 * passed in.
 */
package app.core.model.content.items;

public class MeshData implements Item {
    private final float[] positions;
    private final float[] normals;
    private final float[] texCoords;

    public MeshData(float[] positions, float[] normals, float[] texCoords) {
        this.positions = positions;
        this.normals = normals;
        this.texCoords = texCoords;
    }
}
