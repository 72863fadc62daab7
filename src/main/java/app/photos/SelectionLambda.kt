package app.photos

import profile.LoadProfileCoroutine

// kind 0: maps a selection state to its selector; otherwise: completion
// handler that passes null to the profile loader's callback
class SelectionLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // The argument is ignored; kind 0 always returns the wrapped target, cast to
            // PhotoSelector.
            0 -> target as PhotoSelector
            else -> {
                (target as LoadProfileCoroutine).callback.onComplete(null)
                Unit
            }
        }
    }

}
