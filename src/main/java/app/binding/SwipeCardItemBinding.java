/*
 * Binds a swipeable card item whose root is a SwipeLayout. inflate is the only factory: it
 * inflates a layout by fixed numeric id into a ProjectSwipeCardView parent without letting the
 * inflater attach, always adds the result to that parent, then runs thirty-four child lookups one
 * after another in a nested chain. When all are found it builds the binding; otherwise it throws a
 * NullPointerException naming the first missing id. The constructor only stores references, so the
 * fields are guaranteed present only when the binding comes from a successful inflate.
 */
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
 * Fields match the constructor parameters one to one and in the same order, so adding a view means
 * changing the field list, the parameter list, the lookup chain and the final constructor call
 * together.
 */
public final class SwipeCardItemBinding implements ViewBinding {

    /**
     * The SwipeLayout that inflate produced and added to the parent; getRoot returns it.
     */
    @NonNull
    public final SwipeLayout root;
/**
 * activeUserLayer is the first lookup, so when it is missing the message names it whatever else is
 * absent.
 */
@NonNull public final Layer activeUserLayer;
@NonNull public final View timerLayer;
@NonNull public final View icPinnedProject;
/**
 * avatar1, avatar2 and avatar3 come from three consecutive lookups; if avatar2 is missing, avatar1
 * has already been found but is dropped when the exception is thrown.
 */
@NonNull public final EmployeeAvatarView avatar1;
@NonNull public final EmployeeAvatarView avatar2;
@NonNull public final EmployeeAvatarView avatar3;
@NonNull public final ConstraintLayout avatarsLayout;
@NonNull public final AppCompatTextView nameText;
@NonNull public final MaterialTextView projectName;
@NonNull public final AppCompatImageView statusIcon;
@NonNull public final MaterialTextView dateLabel;
/**
 * pinCard, editCard, completeCard and deleteCard are all LinearLayoutCompat, found at the 13th,
 * 16th, 19th and 28th steps of the chain, so a missing one lets every earlier step succeed first.
 */
@NonNull public final LinearLayoutCompat pinCard;
@NonNull public final LinearLayoutCompat editCard;
@NonNull public final MaterialTextView detailLabel;
@NonNull public final LinearLayoutCompat completeCard;
@NonNull public final MaterialTextView statusProjectText;
/**
 * projectTypeIV, statusIcon, leftIcon, rightIcon and noteIcon are AppCompatImageView references;
 * inflate only locates them and sets no image.
 */
@NonNull public final AppCompatImageView projectTypeIV;
@NonNull public final ConstraintLayout actionLayout;
/**
 * mainView is typed as plain View, as are timerLayer and icPinnedProject, so only View methods are
 * available on it without a cast.
 */
@NonNull public final View mainView;
@NonNull public final MaterialCardView map;
@NonNull public final AppCompatImageView leftIcon;
@NonNull public final AppCompatImageView rightIcon;
@NonNull public final MaterialTextView amountLabel;
@NonNull public final LinearLayoutCompat deleteCard;
@NonNull public final MaterialTextView employeeWorkOverCount;
@NonNull public final MaterialTextView projectAddress;
@NonNull public final AppCompatImageView noteIcon;
@NonNull public final MaterialTextView clockedInAtInfoTV;
/**
 * When the binding comes from inflate, swipeRoot is the same SwipeLayout object as root, because
 * both arguments are the one cast of rootView.
 */
@NonNull public final SwipeLayout swipeRoot;
/**
 * frameContainer is the FrameLayout found by the last lookup in inflate.
 */
@NonNull public final FrameLayout frameContainer;
    /**
     * The constructor keeps every argument as given and does neither a lookup nor a null check, so
     * a binding built directly carries whatever the caller passed.
     */
    public SwipeCardItemBinding(@NonNull SwipeLayout root,
      @NonNull Layer activeUserLayer,
      @NonNull View timerLayer,
      @NonNull View icPinnedProject,
      @NonNull EmployeeAvatarView avatar1,
      @NonNull EmployeeAvatarView avatar2,
      @NonNull EmployeeAvatarView avatar3,
      @NonNull ConstraintLayout avatarsLayout,
      @NonNull AppCompatTextView nameText,
      @NonNull MaterialTextView projectName,
      @NonNull AppCompatImageView statusIcon,
      @NonNull MaterialTextView dateLabel,
      @NonNull LinearLayoutCompat pinCard,
      @NonNull LinearLayoutCompat editCard,
      @NonNull MaterialTextView detailLabel,
      @NonNull LinearLayoutCompat completeCard,
      @NonNull MaterialTextView statusProjectText,
      @NonNull AppCompatImageView projectTypeIV,
      @NonNull ConstraintLayout actionLayout,
      @NonNull View mainView,
      @NonNull MaterialCardView map,
      @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView amountLabel,
      @NonNull LinearLayoutCompat deleteCard,
      @NonNull MaterialTextView employeeWorkOverCount,
      @NonNull MaterialTextView projectAddress,
      @NonNull AppCompatImageView noteIcon,
      @NonNull MaterialTextView clockedInAtInfoTV,
      @NonNull SwipeLayout swipeRoot,
      @NonNull FrameLayout frameContainer) {
        this.root = root;
this.activeUserLayer = activeUserLayer;
this.timerLayer = timerLayer;
this.icPinnedProject = icPinnedProject;
this.avatar1 = avatar1;
this.avatar2 = avatar2;
this.avatar3 = avatar3;
this.avatarsLayout = avatarsLayout;
this.nameText = nameText;
this.projectName = projectName;
this.statusIcon = statusIcon;
this.dateLabel = dateLabel;
this.pinCard = pinCard;
this.editCard = editCard;
this.detailLabel = detailLabel;
this.completeCard = completeCard;
this.statusProjectText = statusProjectText;
this.projectTypeIV = projectTypeIV;
this.actionLayout = actionLayout;
this.mainView = mainView;
this.map = map;
this.leftIcon = leftIcon;
this.rightIcon = rightIcon;
this.amountLabel = amountLabel;
this.deleteCard = deleteCard;
this.employeeWorkOverCount = employeeWorkOverCount;
this.projectAddress = projectAddress;
this.noteIcon = noteIcon;
this.clockedInAtInfoTV = clockedInAtInfoTV;
this.swipeRoot = swipeRoot;
this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * parent must be non-null because addView is always called on it; unlike the other factories
     * in this package there is no attachToParent flag and no separate bind method.
     */
    @NonNull
    public static SwipeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ProjectSwipeCardView parent) {
        // false stops LayoutInflater from attaching the view while still letting the parent's
        // layout params apply, and inflate then returns the card's own root. With true it would
        // return the parent instead, so the lookups below would search the wrong tree.
        View rootView = inflater.inflate(2131558700, parent, false);
        // addView runs before any lookup, so when a required child is missing the card is already
        // a child of parent as the NullPointerException leaves inflate.
        parent.addView(rootView);
        // Every child view is required; the first missing one is reported by its resource name.
        int id = 2131362149;
        // Each step sets the next id and then calls findChildViewById; the result is assigned to a
        // variable of the expected type, so a view that exists under that id but has another class
        // fails here with ClassCastException rather than the missing-view message.
        Layer activeUserLayer = ViewBindings.findChildViewById(rootView, id);
        if (activeUserLayer != null) {
            // Ids are tried in ascending numeric order through the whole chain, and the first null
            // ends it: with both timerLayer and map missing, the search stops at timerLayer's id
            // and the message names that resource.
            id = 2131362248;
            View timerLayer = ViewBindings.findChildViewById(rootView, id);
            if (timerLayer != null) {
                id = 2131362249;
                View icPinnedProject = ViewBindings.findChildViewById(rootView, id);
                if (icPinnedProject != null) {
                    id = 2131362250;
                    EmployeeAvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
                    if (avatar1 != null) {
                        id = 2131362251;
                        EmployeeAvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
                        if (avatar2 != null) {
                            id = 2131362252;
                            EmployeeAvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
                            if (avatar3 != null) {
                                id = 2131362258;
                                ConstraintLayout avatarsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (avatarsLayout != null) {
                                    id = 2131362289;
                                    // This Barrier must be present for inflate to succeed; its
                                    // lookup is part of the chain exactly like every other step,
                                    // so a layout without this id makes every inflate throw with
                                    // this id's name.
                                    Barrier barBottom = ViewBindings.findChildViewById(rootView, id);
                                    if (barBottom != null) {
                                        id = 2131362429;
                                        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = 2131362449;
                                            MaterialTextView projectName = ViewBindings.findChildViewById(rootView, id);
                                            if (projectName != null) {
                                                id = 2131362502;
                                                AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (statusIcon != null) {
                                                    id = 2131362503;
                                                    MaterialTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (dateLabel != null) {
                                                        id = 2131362504;
                                                        LinearLayoutCompat pinCard = ViewBindings.findChildViewById(rootView, id);
                                                        if (pinCard != null) {
                                                            id = 2131362640;
                                                            // headerIcon and headerLabel are required in the
                                                            // same way as every other step; a null from either
                                                            // goes straight to the throw with that id.
                                                            AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (headerIcon != null) {
                                                                id = 2131362642;
                                                                MaterialTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (headerLabel != null) {
                                                                    id = 2131362644;
                                                                    LinearLayoutCompat editCard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (editCard != null) {
                                                                        id = 2131362737;
                                                                        AppCompatImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (detailIcon != null) {
                                                                            id = 2131362738;
                                                                            MaterialTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (detailLabel != null) {
                                                                                id = 2131362739;
                                                                                // completeCard is the 19th lookup; if it fails, the
                                                                                // eighteen views already found are dropped, since
                                                                                // nothing is stored until the final constructor
                                                                                // call.
                                                                                LinearLayoutCompat completeCard = ViewBindings.findChildViewById(rootView, id);
                                                                                if (completeCard != null) {
                                                                                    id = 2131362814;
                                                                                    MaterialTextView statusProjectText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (statusProjectText != null) {
                                                                                        id = 2131363081;
                                                                                        // Passing this 21st lookup means twenty-one required
                                                                                        // children exist, yet the result is still thrown
                                                                                        // away if any of the remaining thirteen steps fails.
                                                                                        AppCompatImageView projectTypeIV = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (projectTypeIV != null) {
                                                                                            id = 2131363201;
                                                                                            // actionLayout, like avatarsLayout, is a
                                                                                            // ConstraintLayout nested under the SwipeLayout root
                                                                                            // and is found by lookup, not by cast.
                                                                                            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (actionLayout != null) {
                                                                                                id = 2131363208;
                                                                                                View mainView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (mainView != null) {
                                                                                                    id = 2131363215;
                                                                                                    // map is typed as a MaterialCardView, so the view
                                                                                                    // under this id must be of that class or the
                                                                                                    // assignment throws ClassCastException.
                                                                                                    MaterialCardView map = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (map != null) {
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
                                                                                                                    LinearLayoutCompat deleteCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (deleteCard != null) {
                                                                                                                        id = 2131363602;
                                                                                                                        MaterialTextView employeeWorkOverCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (employeeWorkOverCount != null) {
                                                                                                                            id = 2131363634;
                                                                                                                            MaterialTextView projectAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (projectAddress != null) {
                                                                                                                                // noteIcon is step 31 of 34; after it only
                                                                                                                                // clockedInAtInfoTV, the second Barrier and
                                                                                                                                // frameContainer remain.
                                                                                                                                id = 2131363653;
                                                                                                                                AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (noteIcon != null) {
                                                                                                                                    id = 2131363931;
                                                                                                                                    MaterialTextView clockedInAtInfoTV = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (clockedInAtInfoTV != null) {
                                                                                                                                        // The root cast comes only after thirty-two lookups
                                                                                                                                        // have succeeded, so a root of the wrong class shows
                                                                                                                                        // up as ClassCastException only when every earlier
                                                                                                                                        // child exists; a missing earlier child is reported
                                                                                                                                        // first as the missing-view error.
                                                                                                                                        SwipeLayout swipeRoot = (SwipeLayout) rootView;
                                                                                                                                        id = 2131364000;
                                                                                                                                        // This Barrier lookup runs after the cast, so if it
                                                                                                                                        // fails the message names this id even though
                                                                                                                                        // swipeRoot was already obtained.
                                                                                                                                        Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (endBarrier != null) {
                                                                                                                                            id = 2131364046;
                                                                                                                                            // frameContainer is the last required child; finding
                                                                                                                                            // it is the only path that reaches the return.
                                                                                                                                            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (frameContainer != null) {
                                                                                                                                                // Stored views are passed in the same relative order
                                                                                                                                                // as their lookups, with swipeRoot given twice:
                                                                                                                                                // first as root and again just before
                                                                                                                                                // frameContainer.
                                                                                                                                                return new SwipeCardItemBinding(
                                                                                                                                                        swipeRoot,
                                                                                                                                                        activeUserLayer, timerLayer, icPinnedProject,
                                                                                                                                                        avatar1, avatar2,
                                                                                                                                                        avatar3, avatarsLayout,
                                                                                                                                                        nameText, projectName,
                                                                                                                                                        statusIcon, dateLabel,
                                                                                                                                                        pinCard, editCard,
                                                                                                                                                        detailLabel, completeCard,
                                                                                                                                                        statusProjectText, projectTypeIV,
                                                                                                                                                        actionLayout, mainView,
                                                                                                                                                        map, leftIcon,
                                                                                                                                                        rightIcon, amountLabel,
                                                                                                                                                        deleteCard, employeeWorkOverCount,
                                                                                                                                                        projectAddress, noteIcon,
                                                                                                                                                        clockedInAtInfoTV,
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
        // After any step returns null, id holds that step's id, and getResourceName turns it into
        // a readable resource name for the message. For example, if avatar3 is missing the chain
        // stops at its step and the message names that resource, not any later one.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate are not forced to handle it,
        // and a missing view surfaces as a runtime crash unless they catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
