/*
 * Moves the batch manager's current batch into the shared batch queue and removes batches for
 * purges and session changes. Most public methods synchronize on this object, and reads or swaps
 * of the manager's current batch also lock the manager. flush closes a non-empty current batch,
 * installs a new one and queues the old one, adding its size to the queue's byte total; the purge
 * methods remove batches and subtract their sizes. updateSession sets the new session on the
 * manager and here, then rotates the current batch.
 */
package persistence;

import androidx.annotation.NonNull;

import com.logrocket.core.Session;

import logging.AlarmHelper;

import java.io.IOException;
import java.util.Iterator;

public final class PersistenceManager {

    @NonNull public final BatchQueue batchQueue;
    @NonNull public final EventBatchManager batchManager;
    @NonNull public Session session;

    public final AlarmHelper logger = new AlarmHelper("persistence");

    public PersistenceManager(@NonNull final Session session,
                       @NonNull final BatchQueue batchQueue,
                       @NonNull final EventBatchManager batchManager) {
        this.session = session;
        this.batchQueue = batchQueue;
        this.batchManager = batchManager;
    }

    /**
     * Removes every queued batch whose header session matches, purging each one first. A failed
     * purge is logged, but the batch still leaves the queue. Removal goes through the iterator, so
     * the list is never changed behind the loop.
     */
    public final synchronized void purgeSessionBatches(Session sessionUnderTest) {
        Iterator<EventBatch> iterator = this.batchQueue.batches.iterator();
        while (iterator.hasNext()) {
            EventBatch batch = iterator.next();
            if (batch.header.session.matches(sessionUnderTest)) {
                try {
                    batch.purge();
                } catch (Throwable e) {
                    this.logger.error("Failed to purge batch", e);
                }
                iterator.remove();
                this.batchQueue.sizeBytes -= batch.size();
            }
        }
    }

    public final synchronized void rotateBatch() throws IOException {
        EventBatch batch;
        synchronized (this.batchManager) {
            batch = this.batchManager.current;
        }
        // A current batch holding events is flushed into the queue. A missing or empty one is only
        // closed and replaced by a new batch, so no empty batch gets queued.
        if (batch != null && batch.eventCount != 0) {
            this.flush();
        } else {
            synchronized (this.batchManager) {
                this.batchManager.logger.debug("Replacing current batch with new batch");
                EventBatch previous = this.batchManager.current;
                if (previous != null) {
                    previous.close();
                }
                this.batchManager.current = this.batchManager.newBatch();
            }
        }
    }

    public final synchronized void flush() throws IOException {
        EventBatch batch;
        synchronized (this.batchManager) {
            batch = this.batchManager.current;
            // An empty current batch stays in place and nothing is queued. Otherwise a new batch
            // is installed, and the old one, if any, is closed.
            if (batch != null && batch.eventCount == 0) {
                batch = null;
            } else {
                this.batchManager.current = this.batchManager.newBatch();
                if (batch != null) {
                    batch.close();
                }
            }
        }
        // Queueing happens after the manager lock is released, under this object's monitor only.
        if (batch != null) {
            this.logger.debug("Flushing event batch.");
            this.batchQueue.batches.add(batch);
            this.batchQueue.sizeBytes += batch.size();
        } else {
            this.logger.debug("Flushing skipped, no new event batch.");
        }
    }

    public final synchronized void purgeBatch(EventBatch batch) {
        // A merged batch is purged member by member, so each member is removed from the queue and
        // its size subtracted; the wrapper itself is not.
        if (batch instanceof MergedEventBatch) {
            this.logger.trace("Purging a MergedEventBatch");
            MergedEventBatch merged = (MergedEventBatch) batch;
            for (EventBatch b : merged.batches) {
                this.purgeBatch(b);
            }
        } else {
            this.logger
                    .trace("Purging a single EventBatch " + batch.header.toString());
            try {
                batch.purge();
            } catch (Throwable e) {
                this.logger.error("Failed to purge batch", e);
            }

            // Removal and size subtraction happen even if purge threw.
            this.batchQueue.batches.remove(batch);
            this.batchQueue.sizeBytes -= batch.size();
        }
    }

    public final synchronized void purgeSession(final Session session) {
        EventBatch batch;
        synchronized (this.batchManager) {
            batch = this.batchManager.current;
        }
        // A current batch is purged and cleared to null only if its session matches; queued
        // batches of that session are handled afterwards.
        if (batch != null && batch.header.session.matches(session)) {
            try {
                EventBatch current = this.batchManager.current;
                if (current != null) {
                    current.purge();
                }
                this.batchManager.current = null;
            } catch (Throwable e) {
                this.logger.error("Failed to purge current batch", e);
            }
        }

        this.purgeSessionBatches(session);
    }

    public final void updateSession(@NonNull final Session session)
            throws Errors.PersistenceError {
        this.logger.debug("Updating session in PersistenceManager");
        // Sets the manager's session while holding both the manager's monitor and its lock object.
        synchronized (this.batchManager) {
            synchronized (this.batchManager.lock) {
                this.batchManager.logger.debug("Updating session in EventBatchManager");
                this.batchManager.session = session;
            }
        }
        this.session = session;
        try {
            this.rotateBatch();
        } catch (IOException e) {
            // Any IO failure during rotation is reported as a PersistenceError.
            throw new Errors.PersistenceError("persistenceError");
        }
    }
}
