/*
 * Fragment helpers for user feedback and results: Material pickers in the child fragment manager,
 * top-anchored card snackbars, toasts, vibration, guarded activity launches, and fragment-result
 * listening and forwarding. Every snackbar overload ends in showSnackbar, after resolving strings
 * or turning an error flag into a SnackbarType. Pickers report a choice only through their
 * positive-button callback, so dismissing one calls nothing. Flow collection is bound to the view
 * lifecycle.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.binding.CardItemBinding
import com.solrolio.enums.SnackbarType
import com.solrolio.view.fragment.base.BaseFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Applies to the whole activity window, not only this fragment.
 */
fun Fragment.enableAdjustResize() =
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

inline fun <T> BaseFragment<*>.collectFlow(
    flow: Flow<T>,
    crossinline collector: Function2<T?, Throwable?, Unit>
) {
    // Cancelled when the fragment's view is destroyed, and the fragment must already have a view
    // when this is called.
    viewLifecycleOwner.lifecycleScope.launch {
        // Each value arrives as (value, null). An exception from the flow or from the collector
        // itself arrives once as (null, error) and ends collection.
        flow.onEach { collector(it, null) }
            .catch { collector(null, it) }
            .collect()
    }
}

fun Fragment.showDatePicker(
    selection: Long,
    @StringRes titleRes: Int,
    selectedTime: (Long) -> Unit,
) {
    MaterialDatePicker.Builder.datePicker().run {
        setTitleText(titleRes)
        // Selection and result are both UTC milliseconds for a day.
        setSelection(selection)
        build().apply {
            show(this@showDatePicker.childFragmentManager, this::class.java.canonicalName)
            addOnPositiveButtonClickListener { selectedTime(it) }
        }
    }
}

fun Fragment.showConstrainedDatePicker(
    calendarConstraints: CalendarConstraints,
    selectedTime: (Long) -> Unit,
) {
    MaterialDatePicker.Builder.datePicker().run {
        setTitleText(2132018063)
        setCalendarConstraints(calendarConstraints)
        build().apply {
            show(this@showConstrainedDatePicker.childFragmentManager, this::class.java.canonicalName)
            addOnPositiveButtonClickListener { selectedTime(it) }
        }
    }
}

fun Fragment.showFormattedSnackbar(
    @StringRes titleResId: Int,
    @StringRes bodyResId: Int,
    type: SnackbarType,
    titleArgs: Array<Any> = emptyArray(),
    bodyArgs: Array<Any> = emptyArray()
) = showSnackbar(resources.getString(titleResId, *titleArgs), resources.getString(bodyResId, *bodyArgs), type)

fun Fragment.showSnackbarFromResources(
    @StringRes titleResId: Int,
    @StringRes bodyResId: Int,
    isError: Boolean
) = showStatusSnackbar(resources.getString(titleResId), resources.getString(bodyResId), isError)

fun Fragment.showSnackbar(
    title: String,
    body: String,
    type: SnackbarType
) {
    val container = requireActivity().findViewById<View>(android.R.id.content)
    if (container != null) {
        // The empty text is never seen because an inflated card replaces the default content.
        val snackbar = Snackbar.make(container, "", Snackbar.LENGTH_LONG)
        val color = ColorStateList.valueOf(Color.TRANSPARENT)
        snackbar.view.backgroundTintList = color
        snackbar.view.run {
            // The casts expect a SnackbarLayout inside the FrameLayout content view and throw
            // ClassCastException otherwise.
            val view = this as Snackbar.SnackbarLayout
            val params = (view.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.TOP
                // For content 2400 px tall, the snackbar sits 200 px below the top.
                topMargin = container.height / 12
            }
            view.layoutParams = params
            CardItemBinding.inflate(
                layoutInflater,
                null,
                false
            ).run {
                iconImage.setImageResource(type.iconRes)
                divider.setBackgroundResource(type.colorRes)
                titleText.text = title
                subtitleText.text =
                    Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
                // Tapping the badge dismisses early; otherwise LENGTH_LONG decides when it hides.
                badgeImage.setOnSingleClick { snackbar.dismiss() }
                view.setPadding(0, 0, 0, 0)
                // Index 0 places the card before existing children, and the cleared padding lets
                // it fill the layout.
                view.addView(root, 0)
                snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                snackbar.show()
            }
        }
    }
}

fun Fragment.showStatusSnackbar(
    title: String,
    body: String,
    isError: Boolean
) = showSnackbar(title, body, if (isError) SnackbarType.ERROR else SnackbarType.SUCCESS)

fun Fragment.showTimePicker(
    calendar: Calendar? = null,
    selectedTime: (Pair<Int, Int>) -> Unit,
) {
    // Without a calendar, the current hour and minute are used.
    val hour = calendar?.get(Calendar.HOUR_OF_DAY) ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    MaterialTimePicker.Builder().apply {
        setHour(hour)
        val min = calendar?.get(Calendar.MINUTE) ?: Calendar.getInstance().get(Calendar.MINUTE)
        setMinute(min)
        // The clock shows 12-hour time, but hour is read back as 0–23, so 2:30 PM arrives as (14,
        // 30).
        setTimeFormat(TimeFormat.CLOCK_12H)
        setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)

        build().apply {
            show(this@showTimePicker.childFragmentManager, this::class.java.canonicalName)
            addOnPositiveButtonClickListener {
                selectedTime(this.hour to this.minute)
            }
        }
    }
}

fun Fragment.showToastResource(@StringRes message: Int) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

fun Fragment.showToastMessage(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

fun Fragment.startActivityOrElse(
    intent: Intent,
    cantHandleAction: () -> Unit = {},
) {
    try {
        // Only a missing handler triggers the fallback, and other exceptions propagate.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        cantHandleAction()
    }
}

inline fun Fragment.startActivityOrIgnore(intent: Intent) =
    startActivityOrElse(intent) {}

inline fun BaseFragment<*>.listenForFragmentResults(
    requestKeys: Array<String>,
    crossinline listener: (Bundle) -> Unit
) = requestKeys.forEach { key -> setFragmentResultListener(key) { _, b -> listener(b) } }

fun Fragment.forwardFragmentResults(
    fragmentManager: FragmentManager,
    vararg keys: String
) = keys.forEach { key ->
    setFragmentResultListener(key) { _, b ->
        fragmentManager.setFragmentResult(key, b)
    }
}

fun Fragment.forwardChildFragmentResults(
    vararg keys: String
) = forwardFragmentResults(childFragmentManager, *keys)

fun Fragment.vibrateBriefly() {
    requireContext().getSystemService<Vibrator>()?.apply {
        // One 100 ms pulse at amplitude 50 of 255, skipped when there is no vibrator service.
        vibrate(VibrationEffect.createOneShot(100, 50))
    }
}
