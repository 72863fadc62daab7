package activity.tracking

import com.google.android.gms.tasks.OnSuccessListener

class MultiCallbackAdapter(@JvmField val callback: RegisterTransitionSuccessCallback) : OnSuccessListener<Any?> {
    /**
     * Passes the task result, which may be null, straight to the callback.
     */
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
