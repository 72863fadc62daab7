/*
 * Inserts a list of users when Room invokes call(), passing it to the DAO's userInsertionAdapter
 * in one transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserInsertListCallable implements Callable<Unit> {

    public final UserDaoImpl dao;

    public final List users;

    /**
     * Constructor for UserInsertListCallable.
     *
     * @param dao owning DAO implementation
     * @param users entities to insert
     */
    public UserInsertListCallable(UserDaoImpl dao, List users) {
        this.dao = dao;
        this.users = users;
    }

    @Override
    @NonNull
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            // One transaction covers the whole list, so a throw from any insert rolls back every
            // row from this call.
            dao.userInsertionAdapter.insert(users);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
