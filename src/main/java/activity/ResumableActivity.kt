package activity

import androidx.lifecycle.LifecycleOwner

/**
 * An activity that the resumed-activity tracker may hand out, with the lifecycle it checks.
 */
interface ResumableActivity : LifecycleOwner
