/*
 * Presents several batches as one read-only batch whose size, purge and write cover each member in
 * list order. merge builds it pairwise: a first argument that is already merged absorbs the
 * second, so repeated merging grows one list instead of nesting wrappers.
 */
package persistence;

import androidx.annotation.NonNull;

import app.events.Event;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

public final class MergedEventBatch extends EventBatch {
    @NonNull public final ArrayList<EventBatch> batches;

    public MergedEventBatch(@NonNull final BatchHeader header, @NonNull ArrayList<EventBatch> batches) {
        super(header);
        // The given list is stored without a copy, so a later merge appends to this same list.
        this.batches = batches;
    }

    @NonNull
    public static MergedEventBatch merge(@NonNull final EventBatch a, @NonNull final EventBatch b) {
        // Rejecting a merged second argument stops merge from nesting one merged batch inside
        // another.
        if (b instanceof MergedEventBatch) {
            throw new IllegalArgumentException("The next batch cannot be a MergedEventBatch.");
        }

        if (a instanceof MergedEventBatch) {
            MergedEventBatch merged = (MergedEventBatch) a;
            // Mutates and returns the same instance rather than building a new one.
            merged.batches.add(b);
            return merged;
        }

        ArrayList<EventBatch> batches = new ArrayList<>(2);
        batches.add(a);
        batches.add(b);
        // The result takes the first batch's header, so merging A and B carries A's header.
        return new MergedEventBatch(a.header, batches);
    }

    @Override
    public final long size() {
        long result = 0;
        for (EventBatch batch : this.batches) {
            result += batch.size();
        }
        return result;
    }

    @Override
    public final void purge() throws IOException {
        for (EventBatch batch : this.batches) {
            batch.purge();
        }
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void addEvent(@NonNull final Event event) throws IOException {
        throw new IOException("MergedEventBatch instances do not accept new events!");
    }

    @Override
    public final void writeTo(@NonNull final WritableByteChannel nc) throws IOException {
        for (EventBatch batch : this.batches) {
            batch.writeTo(nc);
        }
    }
}
