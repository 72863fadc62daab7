package app.onboarding3

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent

/**
 * Represents the base view model for handling input form operations.
 *
 * It defines shared LiveData objects for UI state and the abstract operations
 * for submitting, resetting and selecting input.
 */
abstract class BaseInputViewModel : SlidePagerViewModel() {

	/**
	 * Holds a message string; exposed as [message].
	 */
	val mutableMessage = MutableLiveData<String>()
	/**
	 * Same object as mutableMessage, not a read-only view; values set through either name reach
	 * the same observers.
	 */
	val message: MutableLiveData<String> = mutableMessage

	/**
	 * MutableLiveData keeps its last value, so a new observer receives the most recent status
	 * immediately.
	 */
	val mutableStatus = MutableLiveData<String>()

	val mutableSuccess = SingleLiveEvent<Boolean>()

	val mutableLoading = SingleLiveEvent<Boolean>()

	val mutableCount = SingleLiveEvent<Int>()

	/**
	 * Submits a form with the provided input.
	 *
	 * @param input The input string to be processed during form submission.
	 * @param retry A flag passed along with the submission.
	 */
	abstract fun submitForm(input: String, retry: Boolean)

	/**
	 * Resets the internal state of the view model.
	 */
	abstract fun reset()

	/**
	 * Selects an item based on the given input.
	 *
	 * @param input The input data used to select an item.
	 */
	abstract fun select(input: String)
}
