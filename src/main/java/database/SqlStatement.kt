package database

import java.io.Closeable

/**
 * Each value setter takes a non-null value, so nulls go through bindNull. Closeable, so statements
 * should be closed after use.
 */
public interface SqlStatement : Closeable {
    /**
     * The double will be bound to the element index.
     *
     */
    public fun bindDouble(index: Int, value: Double)

    /**
     * The long will be bound to the element index.
     *
     */
    public fun bindLong(index: Int, value: Long)

    /**
     * The bytes array will be bound to the element index.
     *
     */
    public fun bindBlob(index: Int, value: ByteArray)

    /**
     * Bind null to the element index.
     *
     */
    public fun bindNull(index: Int)

    /**
     * The string value will be bound to the element index.
     *
     */
    public fun bindString(index: Int, value: String)
}
