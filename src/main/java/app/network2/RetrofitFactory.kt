package app.network2

import okhttp3.OkHttpClient
import okhttp3.HttpUrl
import retrofit2.Retrofit
import qk.b_2
import qk.h_2
import qk.z_2
import dagger.internal.Provider
import java.util.Collections
import java.util.Objects
import retrofit2.Converter

object RetrofitFactory : Provider {

    @JvmStatic
    fun createRetrofit(okHttpClient: OkHttpClient, converter: Converter.Factory): Retrofit {
        val converterFactories: MutableList<Any?> = ArrayList()
        val adapterFactories: MutableList<Any?> = ArrayList()
        Objects.requireNonNull(okHttpClient, "client == null")

        val urlBuilder = HttpUrl.Builder()
        urlBuilder.d(null, "https://api.backend.example")
        val baseUrl: HttpUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
        // The last path segment must be empty, meaning the base URL ends in "/"; anything else
        // throws before the client is built.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }

        Objects.requireNonNull(converter, "factory == null")
        converterFactories.add(converter)

        val callbackExecutor = z_2.a
        val builtInFactories = z_2.c
        val allAdapterFactories: MutableList<Any?> = ArrayList(adapterFactories)
        val defaultAdapterFactories = builtInFactories.a(callbackExecutor)
        allAdapterFactories.addAll(defaultAdapterFactories)
        val defaultConverterFactories = builtInFactories.b()
        val defaultConverterCount = defaultConverterFactories.size
        // Built-in converters first, then the supplied ones, then the platform defaults
        val allConverterFactories: MutableList<Any?> =
            ArrayList(converterFactories.size + 1 + defaultConverterCount)
        // The capacity's extra 1 is this b_2 entry: one supplied converter plus two defaults gives
        // room for 4.
        allConverterFactories.add(b_2())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // Both lists are wrapped read-only, so E_2 cannot change them through these references.
        val converters = Collections.unmodifiableList(allConverterFactories)
        val adapters = Collections.unmodifiableList(allAdapterFactories)
        defaultAdapterFactories.size
        return Retrofit(
            okHttpClient,
            baseUrl,
            converters,
            adapters,
            callbackExecutor
        )
    }
}
