package app.ui.base

import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnBackPressedRef(arity: Int, boundReceiver: Any?, owner: java.lang.Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The bound receiver must be an OnBackPressedDispatcher or this cast throws.
     */
    override fun invoke(): Any? {
        return (receiver as OnBackPressedDispatcher).onBackPressed()
    }
}
