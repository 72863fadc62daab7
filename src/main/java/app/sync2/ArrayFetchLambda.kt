package app.sync2

import app.api.toDataSourceResult
import okhttp3.MultipartBody

/**
 * The caller's parts go out as they are, one multipart section each; an empty array sends none.
 */
suspend fun UserRepository.arrayFetchLambda(
    input: Array<MultipartBody.Part>,
) = api.registerUser(input).toDataSourceResult()
