package app.onboarding3

import app.livedata.SingleLiveEvent
import app.ui.signalAsync

/**
 * The abstract class `EventViewModel` extends `BaseViewModel` and exposes a one-time
 * `SingleLiveEvent` that can be signalled by subclasses.
 */
abstract class EventViewModel : BaseViewModel() {

	/**
	 * A single-use event; exposed as [event].
	 */
	val mutableEvent = SingleLiveEvent<Unit>()
	/**
	 * Same object as mutableEvent, so holders of event can also post to it.
	 */
	val event: SingleLiveEvent<Unit> = mutableEvent

	/**
	 * Signals the observers of [mutableEvent] through `signalAsync`.
	 */
	open fun notifyEvent() {
		mutableEvent.signalAsync()
	}
}
