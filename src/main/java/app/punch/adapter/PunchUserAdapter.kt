/*
 * Shows punch users as map-preview cards and picks the layout from whether each entry's punch was
 * edited. Edited punches get a card binding with separate punch-in and punch-out time views inside
 * a MapPreviewViewHolder. All other entries get a summary binding with a single time view inside a
 * MapPreviewLargeViewHolder. Both holders receive the onMapClicked callback when created. The bind
 * step fills the employee name, project name and icon, the edited-from label and the time views,
 * then wires the map image tap. List updates are diffed through PunchUserDiffCallback.
 */
package app.punch.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.view.customView.punch.PunchInOutTimeView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.binding.PunchInOutCardBinding
import app.binding.PunchInOutSummaryBinding
import app.evsaria.ItemClickHandler
import app.evsaria.MapClickCallback
import app.evsaria.MapPreviewLargeViewHolder
import app.evsaria.MapPreviewViewHolder
import app.evsaria.SoldaTraClick
import app.ui.getFormattedString
import app.ui.setOnSingleClick
import app.ui.setStartDrawableRes
import util.ViewInflater
import punch.diff.PunchUserDiffCallback

/**
 * onMapClicked is only handed to each holder at creation; the bind step never reads it.
 */
class PunchUserAdapter(
    private val onMapClicked: MapClickCallback,
) : ListAdapter<PunchUserModel, RecyclerView.ViewHolder>(PunchUserDiffCallback()) {

    /**
     * Only a true punchWasEdited selects MAP_PREVIEW_LARGE_ITEM; false and null both fall to
     * MAP_PREVIEW_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position].punch.punchWasEdited) {
            true -> MAP_PREVIEW_LARGE_ITEM
            else -> MAP_PREVIEW_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // MAP_PREVIEW_LARGE_ITEM builds a MapPreviewViewHolder over the card with two time views,
        // and every other type builds a MapPreviewLargeViewHolder over the summary binding.
        // onBindViewHolder relies on this pairing of holder class and binding.
        return when (viewType) {
            MAP_PREVIEW_LARGE_ITEM -> {
                // Inflated through ViewInflater with attach set to false, so RecyclerView attaches
                // the row.
                val view = ViewInflater.inflate(parent, 2131558707, parent, false)
                // The first required view that cannot be found is reported by its id
                var missingId = 2131362288
                // The block yields null at the first failed lookup, and the elvis below turns that
                // into an exception naming the id in missingId.
                run bind@{
                    // The barrier and the guidelines are looked up only to require that they
                    // exist; they are not kept in the binding.
                    ViewBindings.findChildViewById<Barrier>(view, 2131362288) ?: return@bind null
                    missingId = 2131362770
                    val editedFromProjectNameTV =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131362770) ?: return@bind null
                    missingId = 2131362771
                    val punchIn =
                        ViewBindings.findChildViewById<PunchInOutTimeView>(view, 2131362771) ?: return@bind null
                    missingId = 2131362804
                    val subtitle =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131362804) ?: return@bind null
                    missingId = 2131362838
                    ViewBindings.findChildViewById<Guideline>(view, 2131362838) ?: return@bind null
                    missingId = 2131362944
                    val fakeMapIV =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362944) ?: return@bind null
                    missingId = 2131363423
                    val punchOut =
                        ViewBindings.findChildViewById<PunchInOutTimeView>(view, 2131363423) ?: return@bind null
                    missingId = 2131363640
                    val projectNameTV =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131363640) ?: return@bind null
                    // The root is cast, not looked up, so a root of another type throws
                    // ClassCastException rather than the missing-view exception.
                    val root = view as MaterialCardView
                    missingId = 2131363921
                    ViewBindings.findChildViewById<Guideline>(view, 2131363921) ?: return@bind null
                    MapPreviewViewHolder(
                        PunchInOutCardBinding(
                            root,
                            editedFromProjectNameTV,
                            punchIn,
                            subtitle,
                            fakeMapIV,
                            punchOut,
                            projectNameTV
                        ),
                        onMapClicked
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Every view type other than MAP_PREVIEW_LARGE_ITEM uses this summary layout.
                val view = ViewInflater.inflate(parent, 2131558708, parent, false)
                // The first required view that cannot be found is reported by its id
                var missingId = 2131362288
                run bind@{
                    ViewBindings.findChildViewById<Barrier>(view, 2131362288) ?: return@bind null
                    missingId = 2131362770
                    val editedFromProjectNameTV =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131362770) ?: return@bind null
                    missingId = 2131362804
                    val subtitle =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131362804) ?: return@bind null
                    missingId = 2131362838
                    ViewBindings.findChildViewById<Guideline>(view, 2131362838) ?: return@bind null
                    missingId = 2131362944
                    val fakeMapIV =
                        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362944) ?: return@bind null
                    missingId = 2131363423
                    val punchView =
                        ViewBindings.findChildViewById<PunchInOutTimeView>(view, 2131363423) ?: return@bind null
                    missingId = 2131363640
                    val projectNameTV =
                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131363640) ?: return@bind null
                    missingId = 2131363676
                    // This time view must exist, yet it is not passed to the binding, which holds
                    // only punchView.
                    ViewBindings.findChildViewById<PunchInOutTimeView>(view, 2131363676) ?: return@bind null
                    val root = view as MaterialCardView
                    missingId = 2131363921
                    ViewBindings.findChildViewById<Guideline>(view, 2131363921) ?: return@bind null
                    MapPreviewLargeViewHolder(
                        PunchInOutSummaryBinding(
                            root,
                            editedFromProjectNameTV,
                            subtitle,
                            fakeMapIV,
                            punchView,
                            projectNameTV
                        ),
                        onMapClicked
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Binding dispatches on holder class, not on view type, so it stays correct only while
     * onCreateViewHolder keeps each class paired with its binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is MapPreviewLargeViewHolder -> {
                with(holder.binding) {
                    val punchModel = item.punch

                    subtitle.text = punchModel.employeeName
                    projectNameTV.setStartDrawableRes(punchModel.project?.projectTypeIcon)
                    projectNameTV.text = punchModel.project?.name

                    // With no previous project, the label gets the format applied to an empty
                    // name, but the next lines hide it.
                    val fromProjectName = punchModel.previousProject?.name.orEmpty()

                    editedFromProjectNameTV.text = holder.getFormattedString(R.string.edited_from, fromProjectName)
                    editedFromProjectNameTV.isVisible = punchModel.previousProject != null

                    // The summary binding has only one time view, so a single bindPunch call
                    // covers the whole punch.
                    punchView.bindPunch(punchModel, true, true)

                    // The summary card routes map taps through ItemClickHandler, while the large
                    // card uses SoldaTraClick.
                    fakeMapIV.setOnSingleClick(ItemClickHandler(holder, punchModel, 0))
                }
            }
            is MapPreviewViewHolder -> {
                with(holder.binding) {
                    val punchModel = item.punch

                    subtitle.text = punchModel.employeeName
                    projectNameTV.setStartDrawableRes(punchModel.project?.projectTypeIcon)
                    projectNameTV.text = punchModel.project?.name

                    // Same edited-from handling as the summary card: an empty name when there is
                    // no previous project, and the label is shown only when one exists.
                    val fromProjectName = punchModel.previousProject?.name.orEmpty()

                    editedFromProjectNameTV.text = holder.getFormattedString(R.string.edited_from, fromProjectName)
                    editedFromProjectNameTV.isVisible = punchModel.previousProject != null

                    // Both views bind the same punch. Only punchOut is in edit mode, and both show
                    // the times.
                    punchOut.bindPunch(punchModel, true, true)
                    // A punch-in view stays present even when the punch has no clock-out, because
                    // both views receive the same model.
                    punchIn.bindPunch(punchModel, false, true)

                    fakeMapIV.setOnSingleClick(SoldaTraClick(holder, punchModel))
                }
            }
        }
    }

    /**
     * The view-type values only have to differ from each other; they are not used outside this
     * adapter.
     */
    companion object {
        private const val MAP_PREVIEW_ITEM = 1001
        private const val MAP_PREVIEW_LARGE_ITEM = 2001
    }
}
