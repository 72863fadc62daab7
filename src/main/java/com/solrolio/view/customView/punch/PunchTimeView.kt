package com.solrolio.view.customView.punch

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat.getColor
import app.binding.TextGridBinding
import app.core.DateTimeHelper
import app.evsaria.ui.BaseTimeView
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import app.ui.unboxBooleanOrFalse
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import java.util.Locale

/**
 * A compact, styleable widget that displays a punch row showing [Punch] info.
 *
 * Layout shows:
 * - A status label (added / overlapped / edited, etc.)
 * - Clock-in and clock-out time values with their day period (AM/PM) labels.
 *
 * Responsibilities:
 * - Bind a [Punch] model to text and status labels + styling (colors based on location/punch state).
 * - Handle taps on clock-in / clock-out overlay regions via [onClockInOverlayClick] and [onClockOutOverlayClick].
 * - Apply optional compact styling and text sizing/colors from XML attributes (see `R.styleable.PunchTimeView`).
 *
 * Usage notes:
 * - Provide click handlers by assigning [onClockInOverlayClick] and [onClockOutOverlayClick].
 * - Call [bindPunch] with a Punch model to populate UI.
 *
 * Example:
 * ```kotlin
 * punchTimeView.onClockInOverlayClick = { /* handle clock-in edit */ }
 * punchTimeView.onClockOutOverlayClick = { /* handle clock-out edit */ }
 * punchTimeView.bindPunch(punchModel, showStatusLabel = true, showUserName = true)
 * ```
 *
 * @see R.styleable.PunchTimeView Custom attrs used to style/compact the view
 */
class PunchTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseTimeView(context, attrs) {

    /**
     * Binding holds the inflated time row layout.
     * Accessing [binding] returns Views used to render labels and clickable areas.
     */
    private val binding: TextGridBinding

    /**
     * Handler invoked when the clock-in overlay is tapped.
     */
    var onClockInOverlayClick: () -> Unit = NoOpClockInAction

    /**
     * Handler invoked when the clock-out overlay is tapped.
     */
    var onClockOutOverlayClick: () -> Unit = NoOpClockOutAction

    /**
     * TypedArray with attributes defined in `R.styleable.PunchTimeView`.
     * Indices: 0 compact, 1 text color, 2 uppercase, 3 text size.
     */
    private val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PunchTimeView)

    /**
     * If true, state-based tinting of the time texts is skipped.
     */
    private val compact = styledAttributes.getBoolean(0, false)

    /**
     * If true, day-period labels are uppercased, otherwise lowercased.
     */
    private val uppercaseLabels = styledAttributes.getBoolean(2, false)

    /**
     * Status label colors as set up at construction, used for the default state.
     */
    private val defaultStatusTextColors: ColorStateList

    /**
     * Helper used to convert date strings to localized time labels.
     */
    lateinit var dateTimeUtils: DateTimeHelper

    init {
        // Inflate the time row layout and attach it to this view.
        binding = TextGridBinding.inflate(LayoutInflater.from(context), this, true)

        // Apply optional custom attributes: colors and sizes.
        val textSize = styledAttributes.getDimensionPixelSize(3, -1)
        // -1 marks an unset text size. An explicit textColor, white included, replaces the
        // layout colors.
        val textColor = styledAttributes.getColor(1, -1)

        if (styledAttributes.hasValue(1)) {
            // Apply text color to the time and label views.
            binding.valueOne.setTextColor(textColor)
            binding.labelOne.setTextColor(textColor)
            binding.valueThree.setTextColor(textColor)
            binding.valueTwo.setTextColor(textColor)
            binding.labelTwo.setTextColor(textColor)
        }
        // The dimension is already in pixels, and COMPLEX_UNIT_PX avoids scaling it again. Only
        // the two time values are resized, not the day-period or label texts.
        if (textSize != -1) {
            // Apply text sizes to the main time value labels.
            binding.valueOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            binding.valueTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        defaultStatusTextColors = binding.valueThree.textColors
        styledAttributes.recycle()

        // Clicking the overlays delegates to the provided click handlers (set by callers).
        binding.dividerOne.setOnSingleClick { onClockInOverlayClick() }
        // The lambdas read the properties at click time, so handlers assigned after construction
        // are used; until then the no-op defaults run.
        binding.dividerTwo.setOnSingleClick { onClockOutOverlayClick() }

    }

    /**
     * Apply the view's text-case setting to [value].
     *
     * If the `uppercase` custom attribute is true the value is converted to uppercase
     * (default locale), otherwise to lowercase.
     */
    private fun applyTextCase(value: String): String {
        // The uppercase flag is read once at construction.
        return if (uppercaseLabels) {
            // Uppercasing follows the device locale, while lowercase() uses the root locale, so
            // the two branches can case some letters differently.
            value.uppercase(Locale.getDefault())
        } else value.lowercase()
    }

    /**
     * Bind a [Punch] instance to the view.
     *
     * Binds:
     * - clock-in/clock-out times (converted via [dateTimeUtils])
     * - splits time into components for display (value + AM/PM)
     * - displays a status label depending on punch flags (added/overlapped/outside/etc.)
     * - styles parts of the UI according to punch state/location.
     *
     * @param punch The punch model to render.
     * @param showStatusLabel When true, the original (pre-edit) times are shown and the edited state is not labelled.
     * @param showUserName Whether to include the user name in certain status messages.
     */
    fun bindPunch(punch: Punch, showStatusLabel: Boolean, showUserName: Boolean) {

        // An edited punch shown without status labels gets its current time. Otherwise the
        // pre-edit time is preferred, falling back to the current one. A null isEdited counts as
        // false, and a missing time becomes an empty string.
        val clockIn = if(showStatusLabel.not() && punch.isEdited.unboxBooleanOrFalse())
            dateTimeUtils.formatTime(punch.clockedInAt ?: "")
        else dateTimeUtils.formatTime(
            punch.clockedInAtOutdated ?: punch.clockedInAt.orEmpty())
        // A null or empty clock-out leaves clockOut null, which shows the "__:__" placeholder and
        // an empty day period.
        val clockOut = punch.clockedOutAt?.takeIf { it.isNotEmpty() }?.let {
            if(showStatusLabel.not() && punch.isEdited.unboxBooleanOrFalse())
                dateTimeUtils.formatTime(punch.clockedOutAt ?: "")
            else dateTimeUtils.formatTime(punch.clockedOutAtOutdated ?: punch.clockedOutAt.orEmpty())
        }

        // Day period is the part after the first space of each label.
        val formattedClockIn = applyTextCase(clockIn.substringAfter(" "))
        val formattedClockOut = applyTextCase(clockOut?.substringAfter(" ") ?: "")

        binding.apply {
            // Set time + AM/PM labels for clock-in and clock-out.
            valueOne.text = clockIn.substringBefore(" ")
            // Both halves split on the first space: "08:30 PM" gives "08:30" and "pm" (lowercase
            // unless uppercase is set). A label with no space appears whole in both views.
            labelOne.text = formattedClockIn
            valueTwo.text = clockOut?.substringBefore(" ") ?: "__:__"
            labelTwo.text = formattedClockOut

            when {
                // isEdited is not checked here, so an edited punch shows its pre-edit times and is
                // labelled by its other flags.
                showStatusLabel -> {
                    // Branch order sets priority, so a punch that is both added and overlapped is
                    // labelled as added.
                    if (punch.isAdded) {
                        // Default text if no user info
                        val text = context.getString(R.string.add)
                        // A missing addedBy or userName falls back to the plain text, even when
                        // showUserName is true.
                        val addedByUserName = punch.addedBy?.userName
                        // Text with the user name when available; display respects showUserName flag
                        val newText = addedByUserName?.let {
                            context.getString(R.string.added_by, it)
                        } ?: text
                        val updatedText = if (showUserName) newText else text
                        valueThree.text = updatedText

                        // Use text color that indicates "added" state
                        valueThree.setTextColor(getColor(context, R.color.grey1))

                        // Tint all visible time texts to match added state
                        tintTimeTexts(R.color.grey1)

                    } else if (punch.isOverlapped == true) {
                        // Overlapped punch handling (shared styling helper)
                        applyLocationColors(punch)
                        valueThree.setTextColor(getColor(context, R.color.color_punch_outside))
                        valueThree.setText(R.string.overlapped)

                    } else if (punch.isPunchInOutOutside()) {

                        applyLocationColors(punch)
                        valueThree.setTextColor(getColor(context, R.color.color_punch_outside))
                        valueThree.setText(R.string.outside_punch)

                    } else if (punch.isPunchClockInOutNoGPS()) {
                        // GPS not used or unavailable during punch
                        val text = context.getString(R.string.no_gps_tag_evsaRia)

                        // Determine who performed clock-in or clock-out (if available)
                        val performedById = punch.clockedInBy?.userName
                            ?: punch.clockedOutBy?.userName

                        // The clock-in user is preferred and the clock-out user is the fallback;
                        // with neither known the plain text is used.
                        val newText = performedById?.let {
                            context.getString(R.string.no_gps_evsaRia, it)
                        } ?: text

                        // Show username only if allowed by UI flag
                        valueThree.text = if (showUserName) newText else text
                        valueThree.setTextColor(getColor(context, R.color.color_punch_auto))
                        tintTimeTexts(R.color.color_punch_auto)

                    } else if (punch.isPunchClockInOutGPS()) {

                        // Using GPS tag text color for status label
                        tintTimeTexts(R.color.color_gps_tag_text)
                        // No applyLocationColors here, so both time texts take the GPS tag color
                        // regardless of location.
                        val gpsTagTextColor = getColor(context, R.color.color_gps_tag_text)
                        valueThree.setTextColor(gpsTagTextColor)
                        valueThree.setText(R.string.gps_tag_evsaRia)

                    } else if (punch.isPunchClockInOutAuto()) {
                        applyLocationColors(punch)
                        valueThree.setTextColor(getColor(context, R.color.color_punch_inside))
                        valueThree.setText(R.string.auto_punch)

                    } else {
                        // The status text takes its colors from construction time.
                        applyLocationColors(punch)
                        valueThree.setTextColor(defaultStatusTextColors)
                        valueThree.setText(R.string.punch_status_default)
                    }

                }

                // Only in this branch is isEdited checked, ahead of every other state.
                !showStatusLabel -> {
                    // Edited punches are labelled first, then the same states as above.

                    if (punch.isEdited == true) {
                        val text = context.getString(R.string.edited)
                        // Without an editor name the plain text is used even when showUserName
                        // is true.
                        val newText = punch.editedBy?.userName?.let {
                            context.getString(R.string.edited_by, it)
                        } ?: text
                        val updatedText = if (showUserName) newText else text
                        valueThree.text = updatedText
                        valueThree.setTextColor(getColor(context, R.color.grey1))

                        tintTimeTexts(R.color.grey1)
                    } else if (punch.isAdded) {
                        // Show who added this punch and the appropriate label
                        val text = context.getString(R.string.add)
                        val addedByUserName = punch.addedBy?.userName
                        val newText = addedByUserName?.let {
                            context.getString(R.string.added_by, it)
                        } ?: text
                        val updatedText = if (showUserName) newText else text
                        valueThree.text = updatedText
                        // Grey tone for added entries
                        valueThree.setTextColor(getColor(context, R.color.grey1))
                        tintTimeTexts(R.color.grey1)
                    } else if (punch.isOverlapped == true) {
                        // Overlapped punch handling (shared styling helper)
                        applyLocationColors(punch)
                        valueThree.setTextColor(getColor(context, R.color.color_punch_outside))
                        valueThree.setText(R.string.overlapped)
                    } else if (punch.isPunchInOutOutside()) {

                        applyLocationColors(punch)
                        valueThree.setTextColor(getColor(context, R.color.color_punch_outside))
                        valueThree.setText(R.string.outside_punch)

                    } else if (punch.isPunchClockInOutNoGPS()) {
                        // GPS not used or unavailable during punch
                        val text = context.getString(R.string.no_gps_tag_evsaRia)

                        // Determine who performed clock-in or clock-out (if available)
                        val performedById = punch.clockedInBy?.userName
                            ?: punch.clockedOutBy?.userName

                        val newText = performedById?.let {
                            context.getString(R.string.no_gps_evsaRia, it)
                        } ?: text

                        // Show username only if allowed by UI flag
                        valueThree.text = if (showUserName) newText else text
                        valueThree.setTextColor(getColor(context, R.color.color_punch_auto))
                        tintTimeTexts(R.color.color_punch_auto)

                    } else if (punch.isPunchClockInOutGPS()) {

                        // Using GPS tag text color for status label
                        tintTimeTexts(R.color.color_gps_tag_text)
                        val gpsTagTextColor = getColor(context, R.color.color_gps_tag_text)
                        valueThree.setTextColor(gpsTagTextColor)
                        valueThree.setText(R.string.gps_tag_evsaRia)

                    } else if (punch.isPunchClockInOutAuto()) {
                        applyLocationColors(punch)
                        valueThree.setTextColor(getColor(context, R.color.color_punch_inside))
                        valueThree.setText(R.string.auto_punch)

                    } else {
                        // Default state
                        applyLocationColors(punch)
                        // As in the other default branch, the status text takes its colors from
                        // construction time.
                        valueThree.setTextColor(defaultStatusTextColors)
                        valueThree.setText(R.string.punch_status_default)

                    }
                }
            }


        }

    }


    /**
     * Apply a single text color to all time TextViews.
     * Used when the overall status requires consistent time styling.
     */
    private fun tintTimeTexts(@ColorRes colorRes: Int) {
        // Compact views keep their attribute or layout text colors; only the status label is
        // recolored.
        if (compact) return
        binding.apply {
            valueOne.setTextColorRes(colorRes)
            labelOne.setTextColorRes(colorRes)
            valueTwo.setTextColorRes(colorRes)
            labelTwo.setTextColorRes(colorRes)
        }
    }

    /**
     * Apply location-based color styling to the clock-in and clock-out text views.
     *
     * - If the punch clockedInLocation.isOutside is true use color_punch_outside else color_clock_in_inside.
     * - For clock-out: color_punch_outside when outside, else color_punch_inside.
     *
     */
    private fun applyLocationColors(
        punch: Punch
    ) {
        // A missing location or a null isOutside counts as inside.
        val clockInOutside = punch.clockedInLocation?.isOutside == true

        binding.apply {
            if (clockInOutside) {
                if (compact.not()) {
                    // If outside, style clock-in times with the outside color.
                    valueOne.setTextColorRes(R.color.color_punch_outside)
                    labelOne.setTextColorRes(R.color.color_punch_outside)
                }
            } else {
                // Otherwise style clock-in times with inside color.
                if (compact.not()) {
                    valueOne.setTextColorRes(R.color.color_clock_in_inside)
                    labelOne.setTextColorRes(R.color.color_clock_in_inside)
                }
            }

            // Clock-out inside uses color_punch_inside, while clock-in inside uses
            // color_clock_in_inside.
            val clockOutOutside = punch.clockedOutLocation?.isOutside == true
            if (clockOutOutside) {
                if (compact.not()) {
                    valueTwo.setTextColorRes(R.color.color_punch_outside)
                    labelTwo.setTextColorRes(R.color.color_punch_outside)
                }
            } else {
                // Otherwise style clock-out times with inside color.
                if (compact.not()) {
                    valueTwo.setTextColorRes(R.color.color_punch_inside)
                    labelTwo.setTextColorRes(R.color.color_punch_inside)
                }
            }
        }
    }
}
