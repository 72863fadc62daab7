package sdk.device

import android.os.Build

/** The API level of the device the app runs on. */
class ApiLevelProvider {
    fun apiLevel(): Int = Build.VERSION.SDK_INT
}
