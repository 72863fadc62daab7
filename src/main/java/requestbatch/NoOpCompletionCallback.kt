/*
 * Completion callback whose onCompleted ignores the response.
 */
package requestbatch

class NoOpCompletionCallback : GraphRequest.CompletionCallback {
    override fun onCompleted(response: NetworkResponse) = Unit
}
