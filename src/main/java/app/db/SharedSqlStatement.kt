/*
 * Hands out a compiled SQL statement and reuses one lazily compiled instance while it is free.
 * acquire claims the shared statement through the inUse flag, and compiles a separate statement
 * when another caller already holds it. Callers must pass the statement back to release, which
 * clears the flag only for the shared instance.
 */
package app.db

import database.PreparedStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqlStatement(val database: RoomDatabase) {
    abstract fun createQuery(): String

    val statement: Lazy<PreparedStatement>
    val inUse = AtomicBoolean(false)

    init {
        statement = lazy {
            val sql = createQuery()
            this.database.assertNotMainThread()
            this.database.assertNotSuspendingTransaction()
            this.database.openHelper.writableDatabase.compileStatement(sql)
        }
    }

    fun acquire(): PreparedStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) {
            statement.value
        } else {
            val sql = createQuery()
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
    }

    fun release(statement: PreparedStatement) {
        if (statement === this.statement.value) {
            inUse.set(false)
        }
    }
}
