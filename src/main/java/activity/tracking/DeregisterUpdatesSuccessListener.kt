/*
 * Success listener that passes its Void? result straight to the given callback.
 */
package activity.tracking

import com.google.android.gms.tasks.OnSuccessListener

class DeregisterUpdatesSuccessListener(@JvmField val callback: (Void?) -> Unit) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        callback(result)
    }
}
