package activity.tracking

import com.google.android.gms.tasks.OnSuccessListener

class ForwardSuccessListener(@JvmField val callback: PhysicalActivityManager.DeregisterRecognitionSuccessCallback) : OnSuccessListener<Any?> {
    /**
     * Passes the task result, which may be null, straight to the callback.
     */
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
