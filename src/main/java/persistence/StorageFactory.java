/*
 * Builds file-backed event storage under a base directory. It makes sure the sessions and trash
 * subdirectories exist and creates a file store over them. It then starts a shared trash cleaner
 * and trims the stored data before returning the storage.
 */
package persistence;

import androidx.annotation.NonNull;

import storage.FileEventStorage;
import storage.FileStore;
import app.worklog.ExecutorFactory;
import util.FileUtils;
import util.TrashCleaner;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class StorageFactory {
    public static FileEventStorage create(@NonNull final File baseDirectory) throws IOException {
        final File sessionDir = new File(baseDirectory, "sessions");
        final File trashDir = new File(baseDirectory, "trash");

        FileUtils.ensureDirectory(sessionDir);
        FileUtils.ensureDirectory(trashDir);

        FileStore es = new FileStore(sessionDir, trashDir);

        // The trash cleaner is shared and created only once
        if (TrashCleaner.instance == null) {
            ScheduledExecutorService executor = ExecutorFactory.newScheduledExecutor("lr-trash-cleaner");
            File trash = es.trashDir;
            TrashCleaner.instance = new TrashCleaner(trash, executor);
        }
        // Every call starts the scheduler of the one shared cleaner, including calls after the
        // first.
        TrashCleaner cleaner = TrashCleaner.instance;
        cleaner.logger.debug("Starting cleaner.");
        cleaner.scheduler.start();

        // 100 MB max size
        long sizeBytes = 1024 * 1024 * 100;
        double usage = 0.15;
        // Passes 104,857,600 bytes (1024 × 1024 × 100, which fits in an int) and the fraction 0.15
        // to trimToSize.
        es.trimToSize(sizeBytes, usage);

        return new FileEventStorage(es);
    }
}
