package receiver

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AtomicBoolean lets subclasses test and set the flag atomically, e.g. compareAndSet.
 */
abstract class GuardedBroadcastReceiver : BroadcastReceiver() {
	/**
	 * Flag shared with subclasses; starts as false.
	 */
	val handled = AtomicBoolean(false)
}
