/*
 * Keeps a batch's serialized events in an in-memory byte buffer, so size counts the bytes written
 * and nothing outlives the object.
 */
package persistence;

import androidx.annotation.NonNull;

import app.events.Event;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class InMemoryEventBatch extends EventBatch {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public InMemoryEventBatch(@NonNull final BatchHeader header) {
        super(header);
    }

    @Override
    public final long size() {
        return buffer.size();
    }

    /**
     * With nothing on disk to remove, purging does nothing, and the buffer keeps its bytes.
     */
    @Override
    public final void purge() {
    }

    @Override
    public final void addEvent(@NonNull final Event event) throws IOException {
        buffer.write(EventBatch.serialize(event));
    }

    @Override
    public final void writeTo(@NonNull final WritableByteChannel nc) throws IOException {
        // Copies the whole buffer and hands it to a single channel write call.
        nc.write(ByteBuffer.wrap(buffer.toByteArray()));
    }
}
