// Stand-in for the game's vertex buffer uploader: the target set first, then a finished buffer goes into it.
package __i.__s.__o.__j;

import __i.__s.__o.__j.__z.BufferUploadSink;

public class VboUploader {
    private BufferUploadSink target;

    public void release(BufferUploadSink target) {
        this.target = target;
    }

    public void finish(RenderChunk buffer) {
        target.bufferData(buffer);
    }
}
