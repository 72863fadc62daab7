/*
 * Calls extra with the key's value, cast to T, only when the bundle holds key; a null bundle does
 * nothing.
 */
package app.ui

import android.os.Bundle

fun <T : Any> Bundle?.getExtraIfExist(key: String, extra: (T) -> Unit) {
    if (this?.containsKey(key) == true) {
        val value = this?.get(key)
        extra(value as T)
    }
}
