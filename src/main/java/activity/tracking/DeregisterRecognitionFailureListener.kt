package activity.tracking

import com.google.android.gms.tasks.OnFailureListener
import tk.a_2

class DeregisterRecognitionFailureListener: OnFailureListener {
    /**
     * Only logs this failure; a null localizedMessage prints as "null".
     */
    override fun onFailure(exception: Exception) {
        a_2.a.g("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. DeregisterActivityRecognition OnFailure. ${exception.localizedMessage}")
    }
}
