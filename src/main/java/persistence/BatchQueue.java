/*
 * Holds the queued event batches and their running byte total. It is built from existing batches:
 * non-empty ones are kept and empty ones are purged.
 */
package persistence;

import androidx.annotation.NonNull;

import logging.AlarmHelper;

import java.io.IOException;
import java.util.ArrayList;

public final class BatchQueue {
    @NonNull public final ArrayList<EventBatch> batches = new ArrayList<>();
    /**
     * Sum of size() over the queued batches; code that adds or removes batches adjusts it itself.
     */
    public long sizeBytes = 0;

    public final AlarmHelper logger = new AlarmHelper("persistence");

    public BatchQueue(@NonNull final ArrayList<EventBatch> existing) {
        for (EventBatch batch : existing) {
            if (batch.size() > 0) {
                this.batches.add(batch);
                this.sizeBytes += batch.size();
            } else {
                // A failed purge is only logged, and the empty batch still stays out of the queue.
                try {
                    batch.purge();
                } catch (IOException e) {
                    this.logger
                            .warn("Failed to purge empty batch: " + batch.header.toString());
                }
            }
        }
    }
}
