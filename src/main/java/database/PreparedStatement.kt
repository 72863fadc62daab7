package database

/**
 * Adds execution to binding; values must be bound before either execute call.
 */
public interface PreparedStatement : SqlStatement {
    /**
     * Execute this SQL statement.
     */
    public fun executeUpdateDelete(): Int

    /**
     * Execute this SQL statement.
     */
    public fun executeInsert(): Long
}
