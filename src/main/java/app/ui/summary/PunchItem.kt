/*
 * Shows one punch as a swipeable row in a FlexibleAdapter list, with the callbacks passed in wired
 * to its buttons. createViewHolder wraps the row layout in a PunchViewHolder. bindViewHolder then
 * has two paths. A full bind, with no payloads, sets the name, the worked duration, the
 * play-button mode, the click handlers and one status label. A partial bind only refreshes the
 * duration text when it gets the "refresh_punch_item" payload. Every full bind sets the colours,
 * listeners and visibility again, because the adapter reuses view holders and old state would
 * otherwise stay on the row.
 */
package app.ui.summary

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeItemBinding
import app.employee.list2.ClickLambda
import app.project.sorting.DeleteCallback
import app.project.sorting.MainViewClick
import app.project.sorting.PunchActionLambda
import app.project.sorting.PunchCallbackLambda
import app.punch.adapter2.DeletePunchClick
import app.punch.adapter2.MainViewPunchClick
import app.punch.adapter2.PunchCallbackClick
import app.punch.adapter2.PunchViewHolder
import app.ui.setOnSingleClick
import app.ui.withImageSuffix
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.ClockInOutType
import androidx.core.content.ContextCompat
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import items.ListItem

/**
 * A list item that displays a single [Punch].
 * Handles user interactions for the punch entry.
 *
 * @property punch The punch model to display.
 * @property user The user associated with the punch, if available.
 * @property editable Whether the clock-in action is enabled for punches from today.
 * @property clockOutClick Callback for the clock out action.
 * @property clockInClick Callback for the clock in action.
 * @property deletePunch Callback for the delete action.
 * @property mainViewClick Callback for the main view click.
 */
class PunchItem(
    val punch: Punch,
    val user: User?,
    val editable: Boolean,
    val clockOutClick: PunchCallbackLambda,
    val clockInClick: PunchActionLambda,
    val deletePunch: DeleteCallback,
    val mainViewClick: MainViewClick
) : ListItem<RecyclerView.ViewHolder>() {

    /** Returns the layout resource ID used to render this item. */
    override fun getLayoutId(): Int = R.layout.swipe_item

    /** Equal only to the same instance. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PunchItem) return false
        return this === other && punch == other.punch
    }

    /** Returns the hash code based on the punch object. */
    override fun hashCode(): Int = punch.hashCode()

    /**
     * Creates the view holder for this item using generated view binding.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        PunchViewHolder(SwipeItemBinding.bind(view), adapter)

    /**
     * Binds data to the view holder and configures UI elements based on the punch data.
     *
     * @param adapter The Flexible adapter.
     * @param holder The view holder instance.
     * @param payloads Partial update payloads, if any.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder ends the bind quietly. A holder of any other non-null type makes the cast
        // throw ClassCastException.
        val viewHolder = holder as PunchViewHolder? ?: return

        // A null or empty payload list means a full bind. Anything else goes to the partial path
        // at the bottom, which changes nothing else on the row.
        if (payloads.isNullOrEmpty()) {

            // The user's role, when a user is given, takes priority over the role stored on the
            // punch.
            val role = user?.roleBasedOnStatus ?: punch.employeeRole

            val binding = viewHolder.binding
            // Both branches set the title colour as well as returning the text, so a recycled row
            // never keeps the highlight colour from another role.
            binding.title3.text = when (role.ordinal) {
                // The role with ordinal 7 gets the highlight color and the name image.
                7 -> {
                    binding.title3.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext, R.color.project_manager_font_color
                        )
                    )
                    // If employeeName is null, let returns null and the title ends up with no
                    // text.
                    punch.employeeName?.let {
                        it.withImageSuffix(viewHolder.drawable)
                    }
                }

                else -> {
                    binding.title3.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext, R.color.font_color_dark_gray_03
                        )
                    )
                    // A plain name with no image suffix; the colour is reset to dark gray just
                    // above.
                    punch.employeeName
                }
            }

            // Format and bind the worked duration text.
            binding.title2.text = viewHolder.formatWorkedDuration(punch)

            // With no clock-in time this whole block is skipped, and the swipe flags and play
            // button are left as they were.
            punch.clockedInAtUtc?.let { clockedInAt ->
                val date = viewHolder.dateTimeUtils.parseUtcDate(clockedInAt)

                with(punch.clockedOutAtUtc) {
                    // The branches are checked in order, so an open punch always gets the
                    // clock-out button. For example, a punch with no clock-out time, from
                    // yesterday and with editable false still lands in the first branch.
                    when {
                        // If the punch is still active (no clock-out time)
                        this == null -> {
                            // Zero flags here, against UP or DOWN in the other two branches, so a
                            // row for an open punch is set apart from rows for finished ones.
                            binding.secondSwipe.setSwipeFlags(0)
                            binding.punchPlayButton.setImageResource(R.drawable.ic_swipe_clock_out)
                            binding.punchPlayButton.isEnabled = true

                            binding.punchPlayButton.setOnSingleClick(
                                PunchCallbackClick(clockOutClick, punch)
                            )
                        }

                        // If the punch happened today and clock-in is allowed
                        DateUtils.isToday(date.time) && editable -> {
                            // isToday compares against the current day in the device's local time
                            // zone, using the millisecond value of the parsed UTC date. So a punch
                            // near midnight UTC can count as today or not, depending on the zone.
                            binding.secondSwipe.setSwipeFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                            binding.punchPlayButton.setImageResource(R.drawable.ic_swipe_clock_in)
                            binding.punchPlayButton.isEnabled = true
                            binding.punchPlayButton.setOnSingleClick(
                                ClickLambda(clockInClick, punch, 1)
                            )
                        }

                        // Otherwise, the play button is disabled
                        else -> {
                            binding.secondSwipe.setSwipeFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                            binding.punchPlayButton.setImageResource(R.drawable.ic_swipe_clock_in)
                            binding.punchPlayButton.isEnabled = false
                            // Clearing the listener drops any clock-in or clock-out handler left
                            // by an earlier bind of this recycled holder, not just disabling the
                            // button.
                            binding.punchPlayButton.setOnClickListener(null)
                        }
                    }
                }
            }

            // Bind delete and main view interactions.
            binding.deleteCard.setOnSingleClick(DeletePunchClick(deletePunch, punch))
            // Both handlers are built from this item's punch on each full bind, so a reused row
            // always acts on the punch it currently shows.
            binding.mainView.setOnSingleClick(MainViewPunchClick(mainViewClick, punch))


            // Status label of the punch.
            val textView = binding.additionActionLabel
            // The first matching condition wins and sets one label and one colour for the duration
            // text. For example, a punch that is both edited and clocked in outside shows only the
            // edited label, in the default colour.
            when {
                // isEdited is nullable; null counts as not edited and falls through to the next
                // check.
                punch.isEdited == true -> {
                    textView.visibility = View.VISIBLE
                    textView.text = viewHolder.itemContext.getString(R.string.edited)
                    textView.setTextColor(
                        ContextCompat.getColor(viewHolder.itemContext, R.color.PunchItemDefaultColor)
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(viewHolder.itemContext, R.color.PunchItemDefaultColor)
                    )
                }

                // Added punches share the name highlight colour used for the ordinal-7 role.
                punch.isAdded -> {
                    textView.visibility = View.VISIBLE
                    textView.text = viewHolder.itemContext.getString(R.string.added)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext, R.color.project_manager_font_color
                        )
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext, R.color.project_manager_font_color
                        )
                    )
                }

                // Like isEdited, a null isOverlapped counts as false.
                punch.isOverlapped == true -> {
                    textView.visibility = View.VISIBLE
                    textView.text = viewHolder.itemContext.getString(R.string.overlap_detected)
                    textView.setTextColor(
                        ContextCompat.getColor(viewHolder.itemContext, R.color.PunchItemDefaultColor)
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(viewHolder.itemContext, R.color.PunchItemDefaultColor)
                    )
                }

                // Either end being outside is enough. A missing location on one side, which gives
                // null, counts as not outside, so the other side decides.
                punch.clockedInLocation?.isOutside == true || punch.clockedOutLocation?.isOutside == true -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemOutsideColor
                        )
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemOutsideColor
                        )
                    )
                    textView.text = viewHolder.itemContext.getString(R.string.punch_item_bg_outside)
                    textView.visibility = View.VISIBLE
                }

                // NO_GPS is checked before MANUAL and AUTO, so a punch with a NO_GPS clock-in and
                // a MANUAL clock-out shows the no-GPS label.
                punch.clockInType == ClockInOutType.NO_GPS || punch.clockOutType == ClockInOutType.NO_GPS -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemNoGpsColor
                        )
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemNoGpsColor
                        )
                    )
                    textView.text = viewHolder.itemContext.getString(R.string.punch_item_no_gps)
                    textView.visibility = View.VISIBLE
                }

                punch.clockInType == ClockInOutType.MANUAL || punch.clockOutType == ClockInOutType.MANUAL -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemIsManualColor
                        )
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemIsManualColor
                        )
                    )
                    textView.text = viewHolder.itemContext.getString(R.string.punch_manually_done)
                    textView.visibility = View.VISIBLE
                }

                // AUTO on either the clock-in or the clock-out side gives this label, which is the
                // last of the status checks.
                punch.clockInType == ClockInOutType.AUTO || punch.clockOutType == ClockInOutType.AUTO -> {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemIsAutoColor
                        )
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemIsAutoColor
                        )
                    )
                    textView.text =
                        viewHolder.itemContext.getString(R.string.punch_item_auto_clock_out_message)
                    textView.visibility = View.VISIBLE
                }

                else -> {
                    // With no status, the colour still has to be reset and the label hidden, so a
                    // recycled row does not keep a status from another punch.
                    textView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemDefaultColor
                        )
                    )
                    binding.title2.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemContext,
                            R.color.PunchItemDefaultColor
                        )
                    )
                    textView.visibility = View.GONE
                }
            }
        } else {
            // Each payload is compared with the string in turn. Other payloads are ignored, and a
            // list with the string twice just formats the duration twice.
            for (payload in payloads) {
                if (payload == "refresh_punch_item") {
                    // Only the duration text changes here; its colour and the status label stay as
                    // the last full bind left them.
                    viewHolder.binding.title2.text = viewHolder.formatWorkedDuration(punch)
                }
            }

        }

    }
}
