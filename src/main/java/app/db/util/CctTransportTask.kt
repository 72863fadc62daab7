/*
 * Adapts a single target object to several callback interfaces, and each method casts target to
 * the type that method needs. Result payloads go to a ResultHandler, and a throwable fails a
 * TaskCompletionSource. send posts a gzipped JSON request through a CctBackend and returns the
 * status. invoke passes a PlaybackSnapshot's loading flag to a listener, and then chains two
 * remote-settings cache reads. Only the method matching what target actually is can be called; any
 * other throws ClassCastException at its cast.
 */
package app.db.util

import android.util.Log
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import config.CombinedCacheContinuation
import config.RemoteSettings
import encoding.EncodingException
import functions.Mapper
import handlers.ResultHandler
import jsonenc.JsonEncoderContext
import listeners.ListenerGroup
import logrequest.LogResponseParser
import logs.TransportLog
import playback.PlaybackSnapshot
import player.Playback
import results.ResultCallback
import results.ResultPayload
import signals.CompletionSignal
import transport.CctBackend
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CctTransportTask(val target: Any) : Mapper<Throwable, Any>, SuccessContinuation<Void, Any>,
    ResultCallback<ResultPayload>, ListenerGroup.Notification<Playback.Listener> {

    override fun onResult(result: ResultPayload) {
        val handler = target as ResultHandler
        handler.invoke(result)
    }

    override fun apply(t: Throwable): Any {
        val completionSource = target as TaskCompletionSource<*>
        // setException takes an Exception, so a Throwable that is not one, such as an Error, is
        // wrapped in a RuntimeException first.
        if (t is Exception) {
            completionSource.setException(t)
        } else {
            completionSource.setException(RuntimeException(t))
        }
        return CompletionSignal.COMPLETE
    }

    /**
     * Posts the gzipped JSON body of the request and reads the response.
     */
    @Throws(IOException::class)
    fun send(input: Any): CctBackend.Response {
        val request = input as CctBackend.Request
        val backend = target as CctBackend
        val url = request.url
        val requestTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here; they come back to the caller as a Response carrying the
        // Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is only sent when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The connection stream is opened inside the try, so a failed connect surfaces here
            // and is mapped to a status code instead of being thrown.
            connection.outputStream.use { connectionStream ->
                GZIPOutputStream(connectionStream).use { outputStream ->
                    val encoder = backend.encoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(outputStream))
                    val config = encoder.config
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(body)
                    context.finish()
                    // The BufferedWriter is never closed itself, so it must be flushed into the
                    // gzip stream before the use blocks close the gzip and connection streams, or
                    // buffered JSON would be lost.
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the generic IOException below to yield 500 rather than 400.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctBackend.Response(400, null, 0L)
        }

        // This is read outside the try, so an IOException while waiting for the status propagates
        // to the caller.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        // A 301, 302 or 307 returns that code with the Location header as the URL and 0 ms until
        // the next request.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return CctBackend.Response(responseCode, URL(location), 0L)
        }
        // Any other non-200 code, e.g. 503, returns with no URL and 0 ms.
        if (responseCode != 200) {
            return CctBackend.Response(responseCode, null, 0L)
        }

        // The body may be gzipped; both streams are closed once it has been parsed.
        val response = connection.inputStream.use { inputStream ->
            val stream: InputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            stream.use {
                // Only the nextRequestMillis value of the parsed body is kept in the response.
                val nextRequestMillis = LogResponseParser.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                CctBackend.Response(responseCode, null, nextRequestMillis)
            }
        }
        return response
    }

    override fun invoke(listener: Playback.Listener) {
        val snapshot = target as PlaybackSnapshot
        // Only the snapshot's loading flag reaches the listener.
        listener.onLoadingChanged(snapshot.loading)
    }

    override fun then(result: Void?): Task<Any> {
        val settings = target as RemoteSettings
        val primaryTask = settings.primaryCache.get()
        val secondaryTask = settings.secondaryCache.get()
        // whenAllComplete finishes once both cache tasks finish, whether they succeed or fail. The
        // combined continuation then runs on the settings executor with both tasks.
        val allComplete = Tasks.whenAllComplete(primaryTask, secondaryTask)
        val continuation = CombinedCacheContinuation(settings, primaryTask, secondaryTask)
        return allComplete.continueWithTask(settings.executor, continuation)
    }

}
