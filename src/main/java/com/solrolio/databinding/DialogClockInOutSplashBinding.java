/*
 * Gives typed, non-null access to the views of the dialog_clock_in_out_splash layout, so callers
 * can skip repeated id lookups and casts. Callers either call inflate, which builds the view tree
 * and passes its root to bind, or call bind directly on a tree that is already inflated. bind
 * resolves every required child by id in a fixed order and calls the private constructor only
 * after all of them are found, so a binding never holds a null view. If a view is missing, bind
 * throws a NullPointerException that names the first missing id. The root must be a
 * ConstraintLayout, because bind casts it before storing it.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_clock_in_out_splash.xml. */
public final class DialogClockInOutSplashBinding implements ViewBinding {
    /**
     * This is the root of the bound tree. It is private and reached only through getRoot, which
     * returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addNoteBtn;

    @NonNull
    public final MaterialTextView autoClockInOutTitleTV;

    /**
     * A ConstraintLayout Group holds no views of its own; it refers to sibling ids. Changing its
     * visibility applies to every view it refers to, so visibility set directly on one of those
     * views can be replaced by the group's. clockedInGroup, punchInTypeTitleGroup and timeGroup
     * behave the same way.
     */
    @NonNull
    public final Group buttonsGroup;

    @NonNull
    public final MaterialTextView clockInTimePeriodTv;

    @NonNull
    public final MaterialTextView clockInTimeTv;

    @NonNull
    public final MaterialTextView clockOutTimePeriodTv;

    @NonNull
    public final MaterialTextView clockOutTimeTv;

    @NonNull
    public final Group clockedInGroup;

    @NonNull
    public final MaterialButton closeBtn;

    /**
     * This ConstraintLayout is separate from the root. bind finds it below rootView, so it is a
     * descendant and never the root itself.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout detailsLL;

    @NonNull
    public final MaterialButton editTimeBtn;

    @NonNull
    public final MaterialTextView elapsedHoursTv;

    @NonNull
    public final MaterialTextView elapsedMinutesTv;

    /**
     * This animation view is resolved like any other child, so bind fails unless the layout
     * contains it.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final MaterialTextView projectAddressTV;

    @NonNull
    public final MaterialTextView projectNameTV;

    @NonNull
    public final MaterialTextView projectTitleTv;

    @NonNull
    public final ConstraintLayout punchDetailsCL;

    @NonNull
    public final Group punchInTypeTitleGroup;

    @NonNull
    public final MaterialTextView roundedClockOutMessageTv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Group timeGroup;

    /**
     * The constructor is private, so bind is the only way to get an instance. That guarantees
     * every view was checked for null before it is stored here.
     */
    private DialogClockInOutSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addNoteBtn,
            @NonNull MaterialTextView autoClockInOutTitleTV,
            @NonNull Group buttonsGroup,
            @NonNull MaterialTextView clockInTimePeriodTv,
            @NonNull MaterialTextView clockInTimeTv,
            @NonNull MaterialTextView clockOutTimePeriodTv,
            @NonNull MaterialTextView clockOutTimeTv,
            @NonNull Group clockedInGroup,
            @NonNull MaterialButton closeBtn,
            @NonNull ConstraintLayout content,
            @NonNull LinearLayout detailsLL,
            @NonNull MaterialButton editTimeBtn,
            @NonNull MaterialTextView elapsedHoursTv,
            @NonNull MaterialTextView elapsedMinutesTv,
            @NonNull LottieAnimationView lottieView,
            @NonNull MaterialTextView projectAddressTV,
            @NonNull MaterialTextView projectNameTV,
            @NonNull MaterialTextView projectTitleTv,
            @NonNull ConstraintLayout punchDetailsCL,
            @NonNull Group punchInTypeTitleGroup,
            @NonNull MaterialTextView roundedClockOutMessageTv,
            @NonNull NestedScrollView scrollView,
            @NonNull Group timeGroup) {
        // The fields are final and set only here. To point a binding at a new view tree, call bind
        // again and use the new instance.
        this.rootView = rootView;
        this.addNoteBtn = addNoteBtn;
        this.autoClockInOutTitleTV = autoClockInOutTitleTV;
        this.buttonsGroup = buttonsGroup;
        this.clockInTimePeriodTv = clockInTimePeriodTv;
        this.clockInTimeTv = clockInTimeTv;
        this.clockOutTimePeriodTv = clockOutTimePeriodTv;
        this.clockOutTimeTv = clockOutTimeTv;
        this.clockedInGroup = clockedInGroup;
        this.closeBtn = closeBtn;
        this.content = content;
        this.detailsLL = detailsLL;
        this.editTimeBtn = editTimeBtn;
        this.elapsedHoursTv = elapsedHoursTv;
        this.elapsedMinutesTv = elapsedMinutesTv;
        this.lottieView = lottieView;
        this.projectAddressTV = projectAddressTV;
        this.projectNameTV = projectNameTV;
        this.projectTitleTv = projectTitleTv;
        this.punchDetailsCL = punchDetailsCL;
        this.punchInTypeTitleGroup = punchInTypeTitleGroup;
        this.roundedClockOutMessageTv = roundedClockOutMessageTv;
        this.scrollView = scrollView;
        this.timeGroup = timeGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). Without a parent, the root's layout_ attributes
     * cannot become LayoutParams, and the new tree stays detached.
     */
    @NonNull
    public static DialogClockInOutSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static DialogClockInOutSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach flag is always false here, so parent only supplies LayoutParams.
        // The inflater then returns the layout's own root rather than parent, which is the view
        // bind needs to cast; attaching happens separately just below.
        View root = inflater.inflate(R.layout.dialog_clock_in_out_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated. ViewBindings.findChildViewById searches rootView's
     * descendants and ignores rootView's own id.
     */
    @NonNull
    public static DialogClockInOutSplashBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. When a lookup fails and control leaves the block, id
        // still holds the missing view's id, so the message below can name it.
        int id;
        // Labeled block: break missingId skips the return and lands on the error path after the
        // block. The only normal exit is the return, so any code after the block runs only when a
        // view was missing.
        missingId: {
            id = R.id.addNoteBtn;
            MaterialButton addNoteBtn = ViewBindings.findChildViewById(rootView, id);
            if (addNoteBtn == null) {
                break missingId;
            }
            id = R.id.autoClockInOutTitleTV;
            MaterialTextView autoClockInOutTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (autoClockInOutTitleTV == null) {
                break missingId;
            }
            id = R.id.buttonsGroup;
            Group buttonsGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonsGroup == null) {
                break missingId;
            }
            // clockedInGroup is looked up before the clockIn text views, but the constructor takes
            // it after them. Lookup order only decides which missing id is reported first; the
            // argument list below must follow the constructor's parameter order.
            id = R.id.clockedInGroup;
            Group clockedInGroup = ViewBindings.findChildViewById(rootView, id);
            if (clockedInGroup == null) {
                break missingId;
            }
            id = R.id.clockInTimePeriodTv;
            MaterialTextView clockInTimePeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (clockInTimePeriodTv == null) {
                break missingId;
            }
            id = R.id.clockInTimeTv;
            MaterialTextView clockInTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (clockInTimeTv == null) {
                break missingId;
            }
            id = R.id.clockOutTimePeriodTv;
            MaterialTextView clockOutTimePeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (clockOutTimePeriodTv == null) {
                break missingId;
            }
            id = R.id.clockOutTimeTv;
            MaterialTextView clockOutTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (clockOutTimeTv == null) {
                break missingId;
            }
            id = R.id.closeBtn;
            MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.detailsLL;
            LinearLayout detailsLL = ViewBindings.findChildViewById(rootView, id);
            if (detailsLL == null) {
                break missingId;
            }
            id = R.id.editTimeBtn;
            MaterialButton editTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (editTimeBtn == null) {
                break missingId;
            }
            id = R.id.elapsedHoursTv;
            MaterialTextView elapsedHoursTv = ViewBindings.findChildViewById(rootView, id);
            if (elapsedHoursTv == null) {
                break missingId;
            }
            id = R.id.elapsedMinutesTv;
            MaterialTextView elapsedMinutesTv = ViewBindings.findChildViewById(rootView, id);
            if (elapsedMinutesTv == null) {
                break missingId;
            }
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.projectAddressTV;
            MaterialTextView projectAddressTV = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTV == null) {
                break missingId;
            }
            id = R.id.projectNameTV;
            MaterialTextView projectNameTV = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTV == null) {
                break missingId;
            }
            id = R.id.projectTitleTv;
            MaterialTextView projectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (projectTitleTv == null) {
                break missingId;
            }
            id = R.id.punchDetailsCL;
            ConstraintLayout punchDetailsCL = ViewBindings.findChildViewById(rootView, id);
            if (punchDetailsCL == null) {
                break missingId;
            }
            id = R.id.punchInTypeTitleGroup;
            Group punchInTypeTitleGroup = ViewBindings.findChildViewById(rootView, id);
            if (punchInTypeTitleGroup == null) {
                break missingId;
            }
            id = R.id.roundedClockOutMessageTv;
            MaterialTextView roundedClockOutMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (roundedClockOutMessageTv == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.timeGroup;
            Group timeGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found. Many arguments share the MaterialTextView type, so swapping
            // two of them still compiles; keep this list aligned with the constructor.
            return new DialogClockInOutSplashBinding((ConstraintLayout) rootView,
                    addNoteBtn,
                    autoClockInOutTitleTV,
                    buttonsGroup,
                    clockInTimePeriodTv,
                    clockInTimeTv,
                    clockOutTimePeriodTv,
                    clockOutTimeTv,
                    clockedInGroup,
                    closeBtn,
                    content,
                    detailsLL,
                    editTimeBtn,
                    elapsedHoursTv,
                    elapsedMinutesTv,
                    lottieView,
                    projectAddressTV,
                    projectNameTV,
                    projectTitleTv,
                    punchDetailsCL,
                    punchInTypeTitleGroup,
                    roundedClockOutMessageTv,
                    scrollView,
                    timeGroup);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing closeBtn yields a name ending in id/closeBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException, so callers are not forced to catch it.
        // It means the layout lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
