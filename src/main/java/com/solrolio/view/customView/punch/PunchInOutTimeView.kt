/*
 * Shows a punch's clock-in and clock-out times and, for each side, a coloured action label saying
 * how that side was recorded. bindPunch formats both times with the injected DateTimeHelper and
 * writes them into the inflated binding. It then calls updateStatus once per side. updateStatus
 * goes through an ordered chain of punch-state checks and, for the first one that matches, sets
 * that side's colours and label, using getAddedByLabel or getEditedByLabel when a user name can
 * appear. The outdated flag chooses between the stored *Outdated values and the current ones, and
 * it also decides whether edit labels are considered at all.
 */
package com.solrolio.view.customView.punch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import customview.BaseCustomView
import com.solrolio.databinding.PunchStatsViewBinding
import app.ui.setTextColorRes
import app.ui.unboxBooleanOrFalse
import app.core.DateTimeHelper

/**
 * The view keeps no punch state of its own: each bind reads only the Punch passed in and
 * overwrites the bound views, so any view a branch does not write keeps its previous content.
 */
class PunchInOutTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCustomView(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction; every other member reads and writes views through this binding.
     */
    val binding: PunchStatsViewBinding = PunchStatsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Colour resource id used for the clock-in side when its type gives no colour; the clock-out
     * side uses it only in the split branches.
     */
    private val defaultColor = R.color.native_ios_green

    /**
     * Colour resource id used for the clock-out side when clockOutType gives no colour, in every
     * branch except split.
     */
    private val fallbackColor = R.color.gray_400

    /**
     * Assigned in the init block during construction, so it is set before bindPunch can run;
     * bindPunch uses it to turn the stored timestamp strings into labels.
     */
    lateinit var dateTimeUtils: DateTimeHelper

    // What the view component injects (the view has no Hilt_ base in the tree): the app's DateTimeHelper.
    init { dateTimeUtils = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent).dateTimeUtils.get() }

    /**
     * A side's time text and its action label always share one colour resource id, so updateStatus
     * colours them together through this helper.
     */
    private fun setClockInColors(colorId: Int) {
        binding.clockInTV.setTextColorRes(colorId)
        binding.clockInActionLabel.setTextColorRes(colorId)
    }

    /**
     * Clock-out counterpart of setClockInColors; it changes only the clock-out views.
     */
    private fun setClockOutColors(colorId: Int) {
        binding.clockOutTV.setTextColorRes(colorId)
        binding.clockOutActionLabel.setTextColorRes(colorId)
    }

    /**
     * isBoth picks the template that includes the adding user's name; without a name the plain
     * label is used, so no "null" is shown.
     */
    fun getAddedByLabel(punch: Punch, isBoth: Boolean): String {
        // The plain label is built first because it is both the result when isBoth is false and
        // the fallback when addedBy or its userName is null.
        val addedByLabel = context.getString(R.string.template_added_by)
        val addedByFull = punch.addedBy?.userName?.let { context.getString(R.string.template_added_by_full, it) } ?: addedByLabel

        // When a user name is present, isBoth true gives the full template formatted with that
        // name, and isBoth false gives the plain label even though a name exists.
        return if (isBoth) addedByFull else addedByLabel
    }

    /**
     * Follows the same selection rule as getAddedByLabel. The user comes from editedBy for the
     * clock-in side and from editedOutBy for the clock-out side, so each side can credit a
     * different editor.
     */
    fun getEditedByLabel(punch: Punch, isBoth: Boolean, isClockIn: Boolean): String {
        val editedByLabel = context.getString(R.string.template_edited_by)
        val userName = if (isClockIn) punch.editedBy?.userName else punch.editedOutBy?.userName
        val editedByFull = userName?.let { context.getString(R.string.template_edited_by_full, it) } ?: editedByLabel

        return if (isBoth) editedByFull else editedByLabel
    }

    fun bindPunch(punch: Punch, outdated: Boolean, isBoth: Boolean) {

        // Worked cases: outdated false with isEdited true gives clockedInAt. Outdated true gives
        // clockedInAtOutdated if it is non-null, else clockedInAt. Outdated false with isEdited
        // false or null also takes the second path, so a present clockedInAtOutdated is shown even
        // in the current view.
        val clockInTime = if (outdated.not() && punch.isEdited.unboxBooleanOrFalse()) {
            dateTimeUtils.toDateLabel(punch.clockedInAt.orEmpty())
        } else {
            dateTimeUtils.toDateLabel(punch.clockedInAtOutdated ?: punch.clockedInAt.orEmpty())
        }

        // Clock-out is formatted only when clockedOutAt is non-empty, so a punch with no clock-out
        // yields null even if clockedOutAtOutdated holds a value.
        val clockOutTime = if (!punch.clockedOutAt.isNullOrEmpty()) {
            if (outdated.not() && punch.isEditedOut.unboxBooleanOrFalse()) {
                dateTimeUtils.toDateLabel(punch.clockedOutAt.orEmpty())
            } else {
                dateTimeUtils.toDateLabel(punch.clockedOutAtOutdated ?: punch.clockedOutAt.orEmpty())
            }
        } else {
            null
        }

        binding.clockInTV.text = clockInTime
        // A missing clock-out time shows the placeholder instead of an empty view.
        binding.clockOutTV.text = clockOutTime ?: "__:__"

        // The clock-in pass runs first. A fallback branch reached on that pass also colours the
        // clock-out side, and the clock-out pass then sets that side again.
        updateStatus(punch, outdated, true, isBoth)
        updateStatus(punch, outdated, false, isBoth)
    }

    // Sets the color and action label of the clock-in or clock-out side from the punch state.
    fun updateStatus(
        punch: Punch,
        outdated: Boolean,
        isClockIn: Boolean,
        isBoth: Boolean
    ) {
        // The outdated branch repeats the later chain but skips the isEdited and isEditedOut
        // checks, so edit labels never appear on an outdated view.
        if (outdated) {
            // For a split punch, the clock-in side turns orange with shift_split when
            // splittedPunch is set, and the clock-out side does so when isSplitted is true.
            // Otherwise each side shows its type's colour and description, and here the clock-out
            // side falls back to defaultColor, not fallbackColor.
            if (punch.isPunchSplit()) {
                if (isClockIn) {
                    val clockInColor = if (punch.splittedPunch != null) {
                        R.color.orange
                    } else {
                        punch.clockInType?.color ?: defaultColor
                    }
                    setClockInColors(clockInColor)

                    // text is a string resource id. The elvis operator applies only to the else
                    // branch. Example: splittedPunch null and clockInType null give defaultColor
                    // and not_available.
                    val text = if (punch.splittedPunch != null) R.string.shift_split else punch.clockInType?.description
                        ?: R.string.not_available

                    binding.clockInActionLabel.setText(text)
                } else {
                    if (isClockIn.not()) {
                    val clockOutColor = if (punch.isSplitted == true) {
                        R.color.orange
                    } else {
                        punch.clockOutType?.color ?: defaultColor
                    }
                    setClockOutColors(clockOutColor)

                    val text = if (punch.isSplitted == true) R.string.shift_split else punch.clockOutType?.description
                        ?: R.string.not_available

                    binding.clockOutActionLabel.setText(text)
                }
                }

            } else {
                // This check comes first but only on the clock-out pass. On the clock-in pass, a
                // punch with isServerClockOut true falls through, so its clock-in side is labelled
                // by the isAdded, GPS, outside or overlap checks.
                if (!isClockIn && punch.isServerClockOut == true) {
                    setClockOutColors(R.color.orange)
                    val text = R.string.server_autoOut
                    binding.clockOutActionLabel.setText(text)
                } else if (punch.isAdded) {
                    val addedByLabel = getAddedByLabel(punch, isBoth)

                    if (isClockIn) {
                        setClockInColors(R.color.orange)
                        binding.clockInActionLabel.text = addedByLabel
                    } else if (!isClockIn) {
                        setClockOutColors(R.color.orange)
                        binding.clockOutActionLabel.text = addedByLabel
                    }
                } else if (punch.isPunchClockInOutNoGPS()) {
                    if (isClockIn) {
                        val clockInColor = punch.clockInType?.color ?: defaultColor
                        setClockInColors(clockInColor)
                        val text = context.getString(punch.clockInType?.description ?: R.string.not_available)
                        val subtext = punch.clockedInBy?.userName?.let {
                            context.getString(R.string.template_gps_issue_clocked_by, it)
                        } ?: ""

                        binding.clockInActionLabel.text = if (isBoth) subtext else text
                    } else if (!isClockIn) {
                        // The clock-out side falls back to the gray fallbackColor, while the
                        // clock-in side above falls back to defaultColor.
                        val clockOutColor = punch.clockOutType?.color ?: fallbackColor
                        setClockOutColors(clockOutColor)
                        val text = context.getString(punch.clockOutType?.description ?: R.string.not_available)
                        val subtext = punch.clockedOutBy?.userName?.let {
                            context.getString(R.string.template_gps_issue_clocked_by, it)
                        } ?: ""

                        binding.clockOutActionLabel.text = if (isBoth) subtext else text
                    }
                } else if (punch.isPunchInOutOutside()) {
                    if (isClockIn) {
                        val clockInColor = if (punch.isPunchInOutside()) {
                            R.color.native_ios_orange
                        } else {
                            punch.clockInType?.color ?: defaultColor
                        }
                        setClockInColors(clockInColor)

                        val text = if (punch.isPunchInOutside()) {
                            R.string.punch_in_out_oustide
                        } else {
                            punch.clockInType?.description ?: R.string.not_available
                        }

                        binding.clockInActionLabel.setText(text)
                    } else if (!isClockIn) {
                        val clockOutColor = if (punch.isPunchOutOutside()) {
                            R.color.native_ios_orange
                        } else {
                            punch.clockOutType?.color ?: fallbackColor
                        }
                        setClockOutColors(clockOutColor)

                        val text = if (punch.isPunchOutOutside()) {
                            R.string.punch_in_out_oustide
                        } else {
                            punch.clockOutType?.description ?: R.string.not_available
                        }

                        binding.clockOutActionLabel.setText(text)
                    }
                } else if (punch.isOverlapped == true) {
                    if (isClockIn) {
                        setClockInColors(R.color.native_ios_orange)
                        val text = R.string.punch_overlap
                        binding.clockInActionLabel.setText(text)
                    } else if (!isClockIn) {
                        setClockOutColors(R.color.native_ios_orange)
                        val text = R.string.punch_overlap
                        binding.clockOutActionLabel.setText(text)
                    }
                } else if (punch.isPunchClockInOutGPS()) {
                    if (isClockIn) {
                        val clockInColor = punch.clockInType?.color ?: defaultColor
                        setClockInColors(clockInColor)
                        val text = context.getString(punch.clockInType?.description ?: R.string.not_available)
                        binding.clockInActionLabel.text = text
                    } else if (!isClockIn) {
                        val clockOutColor = punch.clockOutType?.color ?: fallbackColor
                        setClockOutColors(clockOutColor)
                        val text = context.getString(punch.clockOutType?.description ?: R.string.not_available)
                        binding.clockOutActionLabel.text = text
                    }
                } else if (punch.isPunchClockInOutAuto()) {
                    if (isClockIn) {
                        val clockInColor = punch.clockInType?.color ?: defaultColor
                        setClockInColors(clockInColor)
                        val text = context.getString(punch.clockInType?.description ?: R.string.not_available)
                        binding.clockInActionLabel.text = text
                    } else if (!isClockIn) {
                        val clockOutColor = punch.clockOutType?.color ?: fallbackColor
                        setClockOutColors(clockOutColor)
                        val text = context.getString(punch.clockOutType?.description ?: R.string.not_available)
                        binding.clockOutActionLabel.text = text
                    }
                } else {
                    // This runs on both passes and colours both sides each time. The clock-in
                    // label is never written here, so it keeps whatever text it last had.
                    setClockInColors(defaultColor)
                    setClockOutColors(fallbackColor)
                    binding.clockOutActionLabel.text = context.getString(R.string.not_available)
                }
            }
        } else {
            // Edit checks are made per side and come before split. An edited clock-in therefore
            // shows the editor label instead of a split label, while an unedited clock-out still
            // goes through the remaining checks.
            if (isClockIn && punch.isEdited == true) {
                setClockInColors(R.color.orange)
                val editedByLabel = getEditedByLabel(punch, isBoth, true)

                binding.clockInActionLabel.text = editedByLabel
            } else if (!isClockIn && punch.isEditedOut == true) {
                setClockOutColors(R.color.orange)
                val editedByLabel = getEditedByLabel(punch, isBoth, false)

                binding.clockOutActionLabel.text = editedByLabel
            } else {
                // Same split rule as the outdated branch, including defaultColor as the clock-out
                // fallback.
                if (punch.isPunchSplit()) {
                    if (isClockIn) {
                        val clockInColor = if (punch.splittedPunch != null) {
                            R.color.orange
                        } else {
                            punch.clockInType?.color ?: defaultColor
                        }
                        setClockInColors(clockInColor)

                        val text = if (punch.splittedPunch != null) R.string.shift_split else punch.clockInType?.description
                            ?: R.string.not_available

                        binding.clockInActionLabel.setText(text)
                    } else if (!isClockIn) {
                        val clockOutColor = if (punch.isSplitted == true) {
                            R.color.orange
                        } else {
                            punch.clockOutType?.color ?: defaultColor
                        }
                        setClockOutColors(clockOutColor)

                        val text = if (punch.isSplitted == true) R.string.shift_split else punch.clockOutType?.description
                            ?: R.string.not_available

                        binding.clockOutActionLabel.setText(text)
                    }
                } else {
                    // From here the checks follow the same order and priorities as the outdated
                    // branch.
                    if (!isClockIn && punch.isServerClockOut == true) {
                        setClockOutColors(R.color.orange)
                        val text = R.string.server_autoOut
                        binding.clockOutActionLabel.setText(text)
                    } else if (punch.isAdded) {
                        val addedByLabel = getAddedByLabel(punch, isBoth)

                        if (isClockIn) {
                            setClockInColors(R.color.orange)
                            binding.clockInActionLabel.text = addedByLabel
                        } else if (!isClockIn) {
                            setClockOutColors(R.color.orange)
                            binding.clockOutActionLabel.text = addedByLabel
                        }
                    } else if (punch.isPunchClockInOutNoGPS()) {
                        if (isClockIn) {
                            val clockInColor = punch.clockInType?.color ?: defaultColor
                            setClockInColors(clockInColor)
                            val text = context.getString(punch.clockInType?.description ?: R.string.not_available)
                            // Unlike the outdated branch, a missing clockedInBy user name gives
                            // not_available, so isBoth never produces an empty label.
                            val subtext = punch.clockedInBy?.userName?.let {
                                context.getString(R.string.template_gps_issue_clocked_by, it)
                            } ?: context.getString(R.string.not_available)

                            binding.clockInActionLabel.text = if (isBoth) subtext else text
                        } else if (!isClockIn) {
                            val clockOutColor = punch.clockOutType?.color ?: fallbackColor
                            setClockOutColors(clockOutColor)
                            val text = context.getString(punch.clockOutType?.description ?: R.string.not_available)
                            // The clock-out side reads clockedOutBy, so each side credits its own
                            // user and falls back to not_available on its own.
                            val subtext = punch.clockedOutBy?.userName?.let {
                                context.getString(R.string.template_gps_issue_clocked_by, it)
                            } ?: context.getString(R.string.not_available)

                            binding.clockOutActionLabel.text = if (isBoth) subtext else text
                        }
                    } else if (punch.isPunchInOutOutside()) {
                        if (isClockIn) {
                            val clockInColor = if (punch.isPunchInOutside()) {
                                R.color.native_ios_orange
                            } else {
                                punch.clockInType?.color ?: defaultColor
                            }
                            setClockInColors(clockInColor)

                            val text = if (punch.isPunchInOutside()) {
                                R.string.punch_in_out_oustide
                            } else {
                                punch.clockInType?.description ?: R.string.not_available
                            }

                            binding.clockInActionLabel.setText(text)
                        } else if (!isClockIn) {
                            // Only the clock-out side's own outside flag turns it orange;
                            // otherwise it shows its type's colour and falls back to gray.
                            val clockOutColor = if (punch.isPunchOutOutside()) {
                                R.color.native_ios_orange
                            } else {
                                punch.clockOutType?.color ?: fallbackColor
                            }
                            setClockOutColors(clockOutColor)

                            val text = if (punch.isPunchOutOutside()) {
                                R.string.punch_in_out_oustide
                            } else {
                                punch.clockOutType?.description ?: R.string.not_available
                            }

                            binding.clockOutActionLabel.setText(text)
                        }
                    } else if (punch.isOverlapped == true) {
                        if (isClockIn) {
                            setClockInColors(R.color.native_ios_orange)
                            val text = R.string.punch_overlap
                            binding.clockInActionLabel.setText(text)
                        } else if (!isClockIn) {
                            setClockOutColors(R.color.native_ios_orange)
                            val text = R.string.punch_overlap
                            binding.clockOutActionLabel.setText(text)
                        }
                    } else if (punch.isPunchClockInOutGPS()) {
                        if (isClockIn) {
                            val clockInColor = punch.clockInType?.color ?: defaultColor
                            setClockInColors(clockInColor)
                            val text = context.getString(punch.clockInType?.description ?: R.string.not_available)
                            binding.clockInActionLabel.text = text
                        } else if (!isClockIn) {
                            val clockOutColor = punch.clockOutType?.color ?: fallbackColor
                            setClockOutColors(clockOutColor)
                            val text = context.getString(punch.clockOutType?.description ?: R.string.not_available)
                            binding.clockOutActionLabel.text = text
                        }
                    } else if (punch.isPunchClockInOutAuto()) {
                        if (isClockIn) {
                            val clockInColor = punch.clockInType?.color ?: defaultColor
                            setClockInColors(clockInColor)
                            val text = context.getString(punch.clockInType?.description ?: R.string.not_available)
                            binding.clockInActionLabel.text = text
                        } else if (!isClockIn) {
                            val clockOutColor = punch.clockOutType?.color ?: fallbackColor
                            setClockOutColors(clockOutColor)
                            val text = context.getString(punch.clockOutType?.description ?: R.string.not_available)
                            binding.clockOutActionLabel.text = text
                        }
                    } else {
                        // Like the outdated fallback, except the clock-in colour is reset only on
                        // the clock-in pass; only the clock-out label is written.
                        if (isClockIn) setClockInColors(defaultColor)
                        setClockOutColors(fallbackColor)
                        binding.clockOutActionLabel.text = context.getString(R.string.not_available)
                    }
                }
            }
        }

    }
}
