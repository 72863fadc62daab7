package app.network2

import Tj.B_2
import Tj.x_2
import qk.E_2
import qk.b_2
import qk.h_2
import qk.z_2
import sh.c_2
import java.util.Collections
import java.util.Objects

object RetrofitFactory : c_2 {

    @JvmStatic
    fun createRetrofit(okHttpClient: B_2, converter: h_2.a_2): E_2 {
        val converterFactories: MutableList<Any?> = ArrayList()
        val adapterFactories: MutableList<Any?> = ArrayList()
        Objects.requireNonNull(okHttpClient, "client == null")

        val urlBuilder = x_2.a_2()
        urlBuilder.d(null, "https://api.backend.example")
        val baseUrl: x_2 = urlBuilder.a()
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
        return E_2(
            okHttpClient,
            baseUrl,
            converters,
            adapters,
            callbackExecutor
        )
    }
}
