package database

/**
 * Pairs the SQL text with the values bound into its placeholders.
 */
public interface Query {
    /**
     * Return the SQL select statement.
     */
    public val sql: String

    /**
     * Bind the values to the SQL select statement represented by this object.
     *
     */
    public fun bindTo(statement: SqlStatement)
}
