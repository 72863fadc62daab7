package callbacks

import com.google.android.gms.tasks.OnFailureListener

/**
 * Hands a failed Play services task's exception to [onError]. [variant] tells the callers' uses
 * apart; the project editor's place lookup passes 1.
 */
class TaskFailureListener(
    private val onError: (Exception) -> Unit,
    private val variant: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        onError(e)
    }
}
