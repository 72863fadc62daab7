package app.network2

import okhttp3.OkHttpClient
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import java.util.Objects
import retrofit2.Converter

object RetrofitFactory {

    @JvmStatic
    fun createRetrofit(okHttpClient: OkHttpClient, converter: Converter.Factory): Retrofit {
        Objects.requireNonNull(okHttpClient, "client == null")

        // The backend's address is a setting: the system property solrolio.backend.url (runs and
        // tests point it at the backend stand-in); the product's own URL is the default.
        val baseUrl: HttpUrl = System.getProperty("solrolio.backend.url", "https://api.backend.example").toHttpUrl()
        // Retrofit.Builder.baseUrl checks that the last path segment is empty, meaning the base URL
        // ends in "/"; anything else throws before the client is built.
        Objects.requireNonNull(converter, "factory == null")
        // Retrofit puts its built-in converters first, then the supplied one, then the platform
        // defaults; the call adapters are the platform defaults on the platform's callback executor.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(converter)
            .build()
    }
}
