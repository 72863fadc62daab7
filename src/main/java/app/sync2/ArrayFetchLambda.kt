package app.sync2

import app.api.toDataSourceResult
import okhttp3.MultipartBody

/**
 * The spread passes each array element as a separate vararg argument, so an empty array sends
 * none.
 */
suspend fun <Request : Array<out MultipartBody.Part>> UserRepository.arrayFetchLambda(
    input: Request,
) = api.registerUser(*input).toDataSourceResult()
