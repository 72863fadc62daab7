package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a swipeable card item whose root is a SwipeLayout. It holds avatars, text rows,
 * icons, a card and an action area, and is built only through inflate, which both inflates the
 * item and adds it to its parent.
 */
public final class SwipeCardItemBinding implements ViewBinding {

    /**
     * Same object as swipeRoot; inflate passes one cast reference for both fields.
     */
    @NonNull
    public final SwipeLayout root;
/**
 * A ConstraintLayout helper that applies transforms to the views it references, not a container of
 * its own children.
 */
@NonNull public final Layer layer;
@NonNull public final View topDivider;
@NonNull public final View bottomDivider;
/**
 * The three avatar slots share one type, so only argument order decides which view becomes first,
 * second and third.
 */
@NonNull public final EmployeeAvatarView avatarFirst;
@NonNull public final EmployeeAvatarView avatarSecond;
@NonNull public final EmployeeAvatarView avatarThird;
@NonNull public final ConstraintLayout contentLayout;
@NonNull public final AppCompatTextView nameText;
@NonNull public final MaterialTextView roleLabel;
@NonNull public final AppCompatImageView statusIcon;
@NonNull public final MaterialTextView dateLabel;
@NonNull public final LinearLayoutCompat tagRow;
@NonNull public final LinearLayoutCompat detailRow;
@NonNull public final MaterialTextView detailLabel;
@NonNull public final LinearLayoutCompat footerRow;
@NonNull public final MaterialTextView footerLabel;
@NonNull public final AppCompatImageView footerIcon;
@NonNull public final ConstraintLayout actionLayout;
@NonNull public final View actionDivider;
@NonNull public final MaterialCardView card;
@NonNull public final AppCompatImageView leftIcon;
@NonNull public final AppCompatImageView rightIcon;
@NonNull public final MaterialTextView amountLabel;
@NonNull public final LinearLayoutCompat amountRow;
@NonNull public final MaterialTextView amountValue;
@NonNull public final MaterialTextView noteLabel;
@NonNull public final AppCompatImageView noteIcon;
@NonNull public final MaterialTextView noteText;
/**
 * Always the same reference as root, set from the cast in inflate.
 */
@NonNull public final SwipeLayout swipeRoot;
@NonNull public final FrameLayout frameContainer;
    /**
     * Takes 31 views, many of the same type: MaterialTextView, AppCompatImageView and
     * LinearLayoutCompat each appear several times. A misordered call still compiles and binds the
     * wrong views, so keep arguments in field order.
     */
    public SwipeCardItemBinding(@NonNull SwipeLayout root,
      @NonNull Layer layer,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull EmployeeAvatarView avatarFirst,
      @NonNull EmployeeAvatarView avatarSecond,
      @NonNull EmployeeAvatarView avatarThird,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView nameText,
      @NonNull MaterialTextView roleLabel,
      @NonNull AppCompatImageView statusIcon,
      @NonNull MaterialTextView dateLabel,
      @NonNull LinearLayoutCompat tagRow,
      @NonNull LinearLayoutCompat detailRow,
      @NonNull MaterialTextView detailLabel,
      @NonNull LinearLayoutCompat footerRow,
      @NonNull MaterialTextView footerLabel,
      @NonNull AppCompatImageView footerIcon,
      @NonNull ConstraintLayout actionLayout,
      @NonNull View actionDivider,
      @NonNull MaterialCardView card,
      @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView amountLabel,
      @NonNull LinearLayoutCompat amountRow,
      @NonNull MaterialTextView amountValue,
      @NonNull MaterialTextView noteLabel,
      @NonNull AppCompatImageView noteIcon,
      @NonNull MaterialTextView noteText,
      @NonNull SwipeLayout swipeRoot,
      @NonNull FrameLayout frameContainer) {
        this.root = root;
this.layer = layer;
this.topDivider = topDivider;
this.bottomDivider = bottomDivider;
this.avatarFirst = avatarFirst;
this.avatarSecond = avatarSecond;
this.avatarThird = avatarThird;
this.contentLayout = contentLayout;
this.nameText = nameText;
this.roleLabel = roleLabel;
this.statusIcon = statusIcon;
this.dateLabel = dateLabel;
this.tagRow = tagRow;
this.detailRow = detailRow;
this.detailLabel = detailLabel;
this.footerRow = footerRow;
this.footerLabel = footerLabel;
this.footerIcon = footerIcon;
this.actionLayout = actionLayout;
this.actionDivider = actionDivider;
this.card = card;
this.leftIcon = leftIcon;
this.rightIcon = rightIcon;
this.amountLabel = amountLabel;
this.amountRow = amountRow;
this.amountValue = amountValue;
this.noteLabel = noteLabel;
this.noteIcon = noteIcon;
this.noteText = noteText;
this.swipeRoot = swipeRoot;
this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the item, adds it to parent and resolves every required child. Taking a
     * ProjectSwipeCardView rather than any ViewGroup limits where this item can be created through
     * this method. Throws on the first child that cannot be found.
     */
    @NonNull
    public static SwipeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ProjectSwipeCardView parent) {
        // attachToRoot is false, so the returned view is the item's own root rather than parent,
        // while parent still supplies LayoutParams built from the layout's attributes.
        View rootView = inflater.inflate(2131558700, parent, false);
        // The view is added before any lookup runs; if a required child is absent, the exception
        // leaves this item already attached to parent.
        parent.addView(rootView);
        // Every child view is required; the first missing one is reported by its resource name.
        int id = 2131362149;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when nothing matches. Its result is generic, so a view of another class under this
        // ID fails with ClassCastException at the assignment rather than reaching the missing-view
        // error.
        Layer layer = ViewBindings.findChildViewById(rootView, id);
        // Each nested check guards everything after it, so later lookups run only when all earlier
        // ones succeeded.
        if (layer != null) {
            id = 2131362248;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider != null) {
                id = 2131362249;
                View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                if (bottomDivider != null) {
                    id = 2131362250;
                    EmployeeAvatarView avatarFirst = ViewBindings.findChildViewById(rootView, id);
                    if (avatarFirst != null) {
                        id = 2131362251;
                        EmployeeAvatarView avatarSecond = ViewBindings.findChildViewById(rootView, id);
                        if (avatarSecond != null) {
                            id = 2131362252;
                            EmployeeAvatarView avatarThird = ViewBindings.findChildViewById(rootView, id);
                            if (avatarThird != null) {
                                id = 2131362258;
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    // This Barrier must exist in the layout even though no field
                                    // keeps it; without it inflate throws before reaching later
                                    // views.
                                    id = 2131362289;
                                    Barrier barBottom = ViewBindings.findChildViewById(rootView, id);
                                    if (barBottom != null) {
                                        id = 2131362429;
                                        // nameText is an AppCompatTextView while most labels are
                                        // MaterialTextView; each declared type here must match the
                                        // layout's class or the assignment throws.
                                        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = 2131362449;
                                            MaterialTextView roleLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (roleLabel != null) {
                                                id = 2131362502;
                                                AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (statusIcon != null) {
                                                    id = 2131362503;
                                                    MaterialTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (dateLabel != null) {
                                                        id = 2131362504;
                                                        LinearLayoutCompat tagRow = ViewBindings.findChildViewById(rootView, id);
                                                        if (tagRow != null) {
                                                            // headerIcon and headerLabel are required in the
                                                            // same way: their absence throws, though neither is
                                                            // passed to the constructor.
                                                            id = 2131362640;
                                                            AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (headerIcon != null) {
                                                                id = 2131362642;
                                                                MaterialTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (headerLabel != null) {
                                                                    id = 2131362644;
                                                                    LinearLayoutCompat detailRow = ViewBindings.findChildViewById(rootView, id);
                                                                    if (detailRow != null) {
                                                                        id = 2131362737;
                                                                        // detailIcon is likewise required but not stored;
                                                                        // detailLabel below is the one the binding keeps.
                                                                        AppCompatImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (detailIcon != null) {
                                                                            id = 2131362738;
                                                                            MaterialTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (detailLabel != null) {
                                                                                id = 2131362739;
                                                                                LinearLayoutCompat footerRow = ViewBindings.findChildViewById(rootView, id);
                                                                                if (footerRow != null) {
                                                                                    id = 2131362814;
                                                                                    MaterialTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (footerLabel != null) {
                                                                                        id = 2131363081;
                                                                                        AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerIcon != null) {
                                                                                            id = 2131363201;
                                                                                            // actionLayout, like contentLayout, is a
                                                                                            // ConstraintLayout nested under the SwipeLayout root
                                                                                            // and is found by lookup, not by cast.
                                                                                            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (actionLayout != null) {
                                                                                                id = 2131363208;
                                                                                                View actionDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (actionDivider != null) {
                                                                                                    id = 2131363215;
                                                                                                    MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (card != null) {
                                                                                                        id = 2131363223;
                                                                                                        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (leftIcon != null) {
                                                                                                            id = 2131363530;
                                                                                                            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rightIcon != null) {
                                                                                                                id = 2131363531;
                                                                                                                MaterialTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (amountLabel != null) {
                                                                                                                    id = 2131363532;
                                                                                                                    LinearLayoutCompat amountRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (amountRow != null) {
                                                                                                                        id = 2131363602;
                                                                                                                        MaterialTextView amountValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (amountValue != null) {
                                                                                                                            id = 2131363634;
                                                                                                                            MaterialTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (noteLabel != null) {
                                                                                                                                id = 2131363653;
                                                                                                                                AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (noteIcon != null) {
                                                                                                                                    id = 2131363931;
                                                                                                                                    MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (noteText != null) {
                                                                                                                                        // The root comes from a cast because the search
                                                                                                                                        // never matches rootView itself. A root that is not
                                                                                                                                        // a SwipeLayout throws ClassCastException here, only
                                                                                                                                        // after every earlier child was found.
                                                                                                                                        SwipeLayout swipeRoot = (SwipeLayout) rootView;
                                                                                                                                        // A second Barrier, also required and not stored;
                                                                                                                                        // its check sits after the cast because lookups
                                                                                                                                        // follow ID order.
                                                                                                                                        id = 2131364000;
                                                                                                                                        Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (endBarrier != null) {
                                                                                                                                            id = 2131364046;
                                                                                                                                            // Last lookup; its success is the only path that
                                                                                                                                            // returns a binding.
                                                                                                                                            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (frameContainer != null) {
                                                                                                                                                return new SwipeCardItemBinding(
                                                                                                                                                        swipeRoot,
                                                                                                                                                        layer, topDivider, bottomDivider,
                                                                                                                                                        avatarFirst, avatarSecond,
                                                                                                                                                        avatarThird, contentLayout,
                                                                                                                                                        nameText, roleLabel,
                                                                                                                                                        statusIcon, dateLabel,
                                                                                                                                                        tagRow, detailRow,
                                                                                                                                                        detailLabel, footerRow,
                                                                                                                                                        footerLabel, footerIcon,
                                                                                                                                                        actionLayout, actionDivider,
                                                                                                                                                        card, leftIcon,
                                                                                                                                                        rightIcon, amountLabel,
                                                                                                                                                        amountRow, amountValue,
                                                                                                                                                        noteLabel, noteIcon,
                                                                                                                                                        noteText,
                                                                                                                                                        swipeRoot,
                                                                                                                                                        frameContainer);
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
        // Reached when any lookup returned null; id still holds that step's ID. getResourceName
        // throws Resources.NotFoundException instead if the ID is not a defined resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing removes the item added to parent above before this throws, so the caller is left
        // with an attached view and no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
