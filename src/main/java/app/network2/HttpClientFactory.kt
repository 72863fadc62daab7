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
import dagger.internal.Provider
import java.util.concurrent.TimeUnit

object HttpClientFactory : Provider {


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
        // All three values below are in milliseconds: 20000 is 20 seconds and 30000 is 30 seconds.
        val unit = TimeUnit.MILLISECONDS
        val builder = OkHttpClient.Builder().apply {
            y = Uj.d_2.b(20000L, unit)
            z = Uj.d_2.b(30000L, unit)
            A = Uj.d_2.b(30000L, unit)
            k = cacheStorage
            // cacheInterceptor is passed first here, although it is the last interceptor
            // parameter; the rest follow parameter order.
            a(cacheInterceptor)
            a(contentTypeJsonInterceptor)
            a(httpLoggingInterceptor)
            a(acceptJsonInterceptor)

            a(chuckerInterceptor)
            a(authorizationInterceptor)

            a(platformInterceptor)
            a(appVersionInterceptor)
        }

        return OkHttpClient(builder)

    }
}
