package app.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData for one-off events (navigation, toasts, dialogs): each value that is set is
 * delivered once. An observer that subscribes later, for example after a configuration change,
 * does not get the old value again. With several observers only the first one to run gets it.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sends [value] to the observer: at once on the main thread, else posted to it. Events without
     * a payload are sent with no argument, as null.
     */
    fun emit(value: T? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    /** Sends [value] to the observer, as [emit] does (the name the dialogs call it by). */
    fun call(value: T?) = emit(value)
}
