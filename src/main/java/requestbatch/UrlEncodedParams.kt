/*
 * Parameter sink that appends each pair to the caller's list as a key=value string, URL-encoding
 * the value as UTF-8 and leaving the key unchanged.
 */
package requestbatch

import java.net.URLEncoder
import java.util.Locale

class UrlEncodedParams(private val encodedParams: ArrayList<String>) : GraphRequest.ParamSink {
    override fun addParameter(key: String, value: String) {
        encodedParams.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }
}
