package database

/**
 * Wraps fixed SQL text; bindTo binds nothing, so any placeholder in the text stays unbound.
 */
public class SqlQuery(query: String) : Query {
    override val sql: String = query

    // This query has no arguments to bind.
    override fun bindTo(statement: SqlStatement) {
    }

    class Empty
}
