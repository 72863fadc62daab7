/*
 * Builds an OkHttp client from injected interceptors and a disk cache, with fixed timeouts.
 * Application interceptors run in the order they are added on the way out, and in reverse on the
 * way back.
 */
package app.network2

import okhttp3.OkHttpClient
import okhttp3.Cache
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import net.quameren.AcceptHeaderInterceptor
import net.quameren.AuthTokenInterceptor
import net.quameren.CacheControlInterceptor
import net.quameren.ContentTypeInterceptor
import net.quameren.PlatformHeaderInterceptor
import net.quameren.VersionHeaderInterceptor
import java.util.concurrent.TimeUnit

object HttpClientFactory {


    @JvmStatic
    fun createHttpClient(

        contentTypeJsonInterceptor: ContentTypeInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        acceptJsonInterceptor: AcceptHeaderInterceptor,

        chuckerInterceptor: ChuckerInterceptor,
        authorizationInterceptor: AuthTokenInterceptor,

        platformInterceptor: PlatformHeaderInterceptor,
        appVersionInterceptor: VersionHeaderInterceptor,

        cacheInterceptor: CacheControlInterceptor,

        cacheStorage: Cache
    ): OkHttpClient {
        // All three timeouts below are in milliseconds: 20 s to connect, and 30 s each to read and
        // to write.
        val unit = TimeUnit.MILLISECONDS
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(20000L, unit)
            readTimeout(30000L, unit)
            writeTimeout(30000L, unit)
            // OkHttp's own cache step runs after every application interceptor added below, so it
            // sees the request with their changes.
            cache(cacheStorage)
            addInterceptor(cacheInterceptor)
            addInterceptor(contentTypeJsonInterceptor)
            // The logging interceptor sees the request only as the two interceptors before it
            // leave it; changes made by the later ones do not show in its output.
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(acceptJsonInterceptor)

            addInterceptor(chuckerInterceptor)
            addInterceptor(authorizationInterceptor)

            addInterceptor(platformInterceptor)
            addInterceptor(appVersionInterceptor)
        }

        return builder.build()

    }
}
