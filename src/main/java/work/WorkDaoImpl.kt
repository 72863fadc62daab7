/*
 * Deletes rows through two prepared statements that are created once in init and shared by every
 * call. delete and deleteAll each acquire their statement, run it inside a transaction and release
 * it in finally. The statement is therefore handed back even when the delete throws.
 */
package work

import androidx.work.impl.WorkDatabase_Impl

class WorkDaoImpl(val database: WorkDatabase_Impl) : WorkDao {

    val deleteStatement: DeleteStatement

    val deleteAllStatement: DeleteAllStatement

    init {
        // The insertion adapter is created but not kept
        WorkInsertionAdapter(database)
        deleteStatement = DeleteStatement(database)
        deleteAllStatement = DeleteAllStatement(database)
    }

    override fun delete(id: String?) {
        val db = database
        // This throws if the caller is inside a suspending transaction, before the shared
        // statement is taken.
        db.assertNotSuspendingTransaction()
        val sharedStatement = deleteStatement
        val statement = sharedStatement.acquire()
        // A null id is bound as NULL rather than rejected.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        // Unless setTransactionSuccessful is reached, endTransaction rolls the delete back, so a
        // failed delete changes nothing.
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            sharedStatement.release(statement)
        }
    }

    override fun deleteAll() {
        val db = database
        db.assertNotSuspendingTransaction()
        val sharedStatement = deleteAllStatement
        val statement = sharedStatement.acquire()
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            sharedStatement.release(statement)
        }
    }
}
