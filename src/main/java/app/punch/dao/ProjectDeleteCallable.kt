/*
 * Deletes the project rows whose _id is in a given list and returns how many rows were removed.
 * The SQL is built at call time because the IN list needs one placeholder per id.
 */
package app.punch.dao

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders

class ProjectDeleteCallable(val __ProjectDao: ProjectDaoImpl, val ids: List<String>) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM project WHERE _id IN (")
        val _inputSize: Int = ids.size
        // For three ids this yields DELETE FROM project WHERE _id IN (?,?,?). An empty list gives
        // IN (), which SQLite accepts and which matches no row, so the result is 0.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val __db = __ProjectDao.database
        // Both checks throw before any SQL runs if the call comes from the main thread or from
        // inside a suspending transaction.
        __db.assertNotMainThread()
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __db.openHelper.writableDatabase.compileStatement(_sql)
        var _argIndex = 1
        for (_item in ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Unless setTransactionSuccessful is reached, the endTransaction in finally rolls the
        // delete back, so an exception leaves every row in place.
        __db.beginTransaction()

        try {
            val _result: Int = _stmt.executeUpdateDelete()

            __db.setTransactionSuccessful()

            return _result
        } finally {
            __db.endTransaction()
        }
    }
}
