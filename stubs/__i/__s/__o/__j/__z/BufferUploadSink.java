// Stand-in for what a finished layer buffer is uploaded into (a vertex buffer object, VertexBuffer).
package __i.__s.__o.__j.__z;

import game.core.client.render.BufferBuilder;

public interface BufferUploadSink {
    void bufferData(BufferBuilder buffer);
}
