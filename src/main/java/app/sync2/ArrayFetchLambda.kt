package app.sync2

import app.api.toDataSourceResult

/**
 * The spread passes each array element as a separate vararg argument, so an empty array sends
 * none.
 */
suspend fun <Request : Array<out Tj.A_2.c_2>> UserRepository.arrayFetchLambda(
    input: Request,
) = api.registerUser(*input).toDataSourceResult()
