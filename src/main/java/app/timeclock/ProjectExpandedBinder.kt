/*
 * Runs one of two jobs chosen by kind, as a no-argument callback. With kind 0 it treats owner as a
 * ClockInOutViewModel and target as a Project, launches a ProjectMapRefreshCoroutine on the view
 * model's scope and returns Unit at once. With any other kind it inflates include_expanded_section
 * into the ProjectExpandedView given as target, checks each required child view by ID in a fixed
 * order, and returns an EmployeeCardBinding built from them. The owner and target types are not
 * checked in advance, so a kind that does not match the arguments fails with ClassCastException.
 */
package app.timeclock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.binding.EmployeeCardBinding
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.view.customView.FixedIconButton
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.solrolio.view.customView.project.ProjectExpandedView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

/**
 * owner and target are typed Any, and each branch casts them to what it needs: ClockInOutViewModel
 * and Project for kind 0, Context and ProjectExpandedView otherwise.
 */
class ProjectExpandedBinder(
    private val kind: Int,
    private val owner: Any,
    private val target: Any
) : () -> Any {

    /**
     * Returns Any because the branches return different things: Unit for kind 0 and an
     * EmployeeCardBinding otherwise. The inflate branch never returns without a binding and throws
     * instead.
     */
    override fun invoke(): Any {
        when (kind) {
            // Only 0 selects the refresh branch; every other value, negatives included, goes to
            // the inflate branch.
            0 -> {
                val viewModel = owner as ClockInOutViewModel
                val project = target as Project
                // launch returns at once, so nothing here waits for the refresh. It runs later on
                // viewModelScope and is cancelled when the view model is cleared. The third
                // constructor argument is passed as null.
                viewModel.viewModelScope.launch(block = ProjectMapRefreshCoroutine(viewModel, project, null))
                return Unit
            }
            else -> {
                // owner must be a Context here, because LayoutInflater.from needs one to inflate
                // the layout.
                val context = owner as Context
                // Passing target as the parent with attachToRoot false gives the root view layout
                // params from the ProjectExpandedView without adding it. The cast also lets target
                // be used as a ProjectExpandedView on the next line.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.include_expanded_section,
                    target as ProjectExpandedView,
                    false
                )
                // The view is added here because inflate did not attach it. It is added before any
                // child lookup, so it stays inside target even when a lookup below fails and the
                // method throws.
                target.addView(view)
                // ID reported when a required child view cannot be found
                var missingId = 2131361845
                // Searches the inflated view's children for this Barrier. The Barrier only has to
                // exist and is not passed to the binding.
                if (ViewBindings.findChildViewById<Barrier>(view, 2131361845) != null) {
                    // missingId is set before each lookup, not after, so the first null ends the
                    // chain while missingId still holds that ID. For example, if the first avatar
                    // is absent, missingId is 2131362250 when control reaches the throw.
                    missingId = 2131362248
                    val avatarBackground = ViewBindings.findChildViewById<View>(view, 2131362248)
                    if (avatarBackground != null) {
                        missingId = 2131362249
                        val avatarOverlay = ViewBindings.findChildViewById<View>(view, 2131362249)
                        if (avatarOverlay != null) {
                            missingId = 2131362250
                            val firstAvatar = ViewBindings.findChildViewById<EmployeeAvatarView>(view, 2131362250)
                            if (firstAvatar != null) {
                                missingId = 2131362251
                                val secondAvatar = ViewBindings.findChildViewById<EmployeeAvatarView>(view, 2131362251)
                                if (secondAvatar != null) {
                                    missingId = 2131362252
                                    val thirdAvatar = ViewBindings.findChildViewById<EmployeeAvatarView>(view, 2131362252)
                                    if (thirdAvatar != null) {
                                        missingId = 2131362258
                                        val avatarsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362258)
                                        if (avatarsLayout != null) {
                                            missingId = 2131362463
                                            val separator = ViewBindings.findChildViewById<View>(view, 2131362463)
                                            if (separator != null) {
                                                missingId = 2131362464
                                                // This image view is checked for presence only and,
                                                // unlike iconImage and statusImage, is not part of
                                                // the returned binding.
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362464) != null) {
                                                    missingId = 2131362814
                                                    val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362814)
                                                    if (titleText != null) {
                                                        missingId = 2131362911
                                                        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362911)
                                                        if (primaryButton != null) {
                                                            missingId = 2131362912
                                                            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362912)
                                                            if (secondaryButton != null) {
                                                                missingId = 2131362920
                                                                // The three FixedIconButton lookups, like the three
                                                                // avatars, use separate IDs, and each is required in
                                                                // turn. If the second button is missing, the chain
                                                                // stops before the third is searched.
                                                                val firstIconButton = ViewBindings.findChildViewById<FixedIconButton>(view, 2131362920)
                                                                if (firstIconButton != null) {
                                                                    missingId = 2131362921
                                                                    val secondIconButton = ViewBindings.findChildViewById<FixedIconButton>(view, 2131362921)
                                                                    if (secondIconButton != null) {
                                                                        missingId = 2131362922
                                                                        val thirdIconButton = ViewBindings.findChildViewById<FixedIconButton>(view, 2131362922)
                                                                        if (thirdIconButton != null) {
                                                                            missingId = 2131363219
                                                                            // This MaterialCardView, and below it the
                                                                            // HorizontalScrollView and the last
                                                                            // ConstraintLayout, only have to exist and are not
                                                                            // passed to the binding.
                                                                            if (ViewBindings.findChildViewById<MaterialCardView>(view, 2131363219) != null) {
                                                                                missingId = 2131363223
                                                                                val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363223)
                                                                                if (iconImage != null) {
                                                                                    missingId = 2131363600
                                                                                    if (ViewBindings.findChildViewById<HorizontalScrollView>(view, 2131363600) != null) {
                                                                                        missingId = 2131363607
                                                                                        val subtitleText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363607)
                                                                                        if (subtitleText != null) {
                                                                                            missingId = 2131363640
                                                                                            val detailText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363640)
                                                                                            if (detailText != null) {
                                                                                                missingId = 2131363653
                                                                                                val statusImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363653)
                                                                                                if (statusImage != null) {
                                                                                                    missingId = 2131363757
                                                                                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363757) != null) {
                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                        // must itself be a MaterialCardView, or the cast
                                                                                                        // throws ClassCastException. The arguments are
                                                                                                        // positional, so their order here decides which view
                                                                                                        // fills which binding field.
                                                                                                        return EmployeeCardBinding(
                                                                                                            view as MaterialCardView,
                                                                                                            avatarBackground,
                                                                                                            avatarOverlay,
                                                                                                            firstAvatar,
                                                                                                            secondAvatar,
                                                                                                            thirdAvatar,
                                                                                                            avatarsLayout,
                                                                                                            separator,
                                                                                                            titleText,
                                                                                                            primaryButton,
                                                                                                            secondaryButton,
                                                                                                            firstIconButton,
                                                                                                            secondIconButton,
                                                                                                            thirdIconButton,
                                                                                                            iconImage,
                                                                                                            subtitleText,
                                                                                                            detailText,
                                                                                                            statusImage
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached whenever any lookup returned null. getResourceName turns missingId into
                // its resource name for the message, and throws Resources.NotFoundException if the
                // ID is not a resource.
                val resourceName = view.resources.getResourceName(missingId)
                // Thrown instead of returning, so a caller of the inflate branch gets either a
                // complete binding or this exception, never null.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
