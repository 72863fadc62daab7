/*
 * Runs the user DAO's userDeletionAdapter statement once, with nothing bound, inside a
 * transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserDeleteAllCallable implements Callable<Unit> {

    public final UserDaoImpl dao;

    /**
     * Constructor for UserDeleteAllCallable.
     *
     * @param dao owning DAO implementation
     */
    public UserDeleteAllCallable(UserDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Unit call() {
        // Acquired before the try, so the outer finally always releases it for reuse.
        var _stmt = dao.userDeletionAdapter.acquire();
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.userDeletionAdapter.release(_stmt);
        }
    }
}
