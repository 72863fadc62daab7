package app.punch.dao

/**
 * Both members suspend and return Any?, so the compiler cannot check result types.
 */
interface ListConverter {
    suspend fun listToString(): Any?
    suspend fun stringToList(project: List<Any?>): Any?
}
