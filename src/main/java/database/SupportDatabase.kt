/*
 * Declares a closeable database handle that compiles statements and runs queries built from Query
 * objects or raw SQL, optionally with a cancellation signal. It also offers begin, mark-successful
 * and end transaction calls.
 */
package database

import android.database.Cursor
import android.os.CancellationSignal

import java.io.Closeable

public interface SupportDatabase : Closeable {
    public fun compileStatement(sql: String): PreparedStatement

    public fun isOpen(): Boolean

    public fun query(query: Query): Cursor

    public fun queryWithCancel(query: Query, cancellationSignal: CancellationSignal?): Cursor

    public fun beginTransaction()

    public fun endTransaction()

    public fun rawQuery(sql: String): Cursor

    public fun setTransactionSuccessful()

    public fun reset()

    public fun execSQL(sql: String)

    public fun inTransaction(): Boolean
}
