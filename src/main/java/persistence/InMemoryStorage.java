/*
 * Storage that keeps nothing between runs: it lists no saved batches, refuses to load one, and
 * creates in-memory batches.
 */
package persistence;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class InMemoryStorage implements EventStorage {
    @Override
    public final EventBatch loadBatch(@NonNull final BatchHeader header) {
        // Loading is unsupported, since this storage never saves a batch.
        throw new UnsupportedOperationException("InMemory storage does not persist batches.");
    }

    @NonNull
    @Override
    public final ArrayList<BatchHeader> listBatches() {
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public final EventBatch createBatch(@NonNull final BatchHeader header) {
        return new InMemoryEventBatch(header);
    }
}
