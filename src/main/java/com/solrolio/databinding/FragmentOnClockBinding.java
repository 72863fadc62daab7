/*
 * Binds the on-clock screen. It holds about twenty children, including time labels, a clock-out
 * button, to-do and completed task lists with their Groups, cards for editing time, taking photos
 * and notes, and a refresh wrapper. An included add-note layout is bound as its own nested
 * LayoutAddNoteBinding. inflate creates the tree and hands it to bind. bind resolves the children
 * one by one in a fixed order, stops at the first missing id, and reports it by resource name. If
 * all children are found, bind builds the immutable holder that getRoot and the public fields
 * expose.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.notes.NoteCardView;
import com.solrolio.view.customView.punch.PunchTagView;

/** Binding of fragment_on_clock.xml. */
public final class FragmentOnClockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding, not a view: bind finds the included layout's root by id and passes it to
     * LayoutAddNoteBinding.bind. That binding's own children are resolved by that class.
     */
    @NonNull
    public final LayoutAddNoteBinding addNoteLayout;

    @NonNull
    public final MaterialButton addTaskBTN;

    /**
     * An android.widget.Space, which takes up room in the layout but draws nothing; bind still
     * treats it as required.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final MaterialTextView clockInTimeTV;

    @NonNull
    public final MaterialButton clockOutBtn;

    @NonNull
    public final Group completedGroup;

    @NonNull
    public final RecyclerView completedRV;

    @NonNull
    public final MaterialCardView editTimeCV;

    @NonNull
    public final MaterialTextView emptyTasksTV;

    @NonNull
    public final MaterialTextView minutesTV;

    @NonNull
    public final NoteCardView noteCardWithInfo;

    @NonNull
    public final MaterialTextView projectNameTV;

    @NonNull
    public final PunchTagView punchTagCV;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ConstraintLayout tasksExpandableCL;

    @NonNull
    public final AppCompatImageView tasksIMG;

    @NonNull
    public final Group todoGroup;

    @NonNull
    public final RecyclerView todoRV;

    @NonNull
    public final MaterialTextView todoTaskAmountTV;

    @NonNull
    public final MaterialCardView takePhotosCV;

    /**
     * Declared as plain View, so any view class with this id passes the lookup.
     */
    @NonNull
    public final View expandTasksView;

    /**
     * Private; bind is the only caller, after it has checked all twenty-one children for null. The
     * parameter order mirrors the argument order in bind.
     */
    private FragmentOnClockBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAddNoteBinding addNoteLayout,
            @NonNull MaterialButton addTaskBTN,
            @NonNull Space bottomSpace,
            @NonNull MaterialTextView clockInTimeTV,
            @NonNull MaterialButton clockOutBtn,
            @NonNull Group completedGroup,
            @NonNull RecyclerView completedRV,
            @NonNull MaterialCardView editTimeCV,
            @NonNull MaterialTextView emptyTasksTV,
            @NonNull MaterialTextView minutesTV,
            @NonNull NoteCardView noteCardWithInfo,
            @NonNull MaterialTextView projectNameTV,
            @NonNull PunchTagView punchTagCV,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ConstraintLayout tasksExpandableCL,
            @NonNull AppCompatImageView tasksIMG,
            @NonNull Group todoGroup,
            @NonNull RecyclerView todoRV,
            @NonNull MaterialTextView todoTaskAmountTV,
            @NonNull MaterialCardView takePhotosCV,
            @NonNull View expandTasksView) {
        this.rootView = rootView;
        this.addNoteLayout = addNoteLayout;
        this.addTaskBTN = addTaskBTN;
        this.bottomSpace = bottomSpace;
        this.clockInTimeTV = clockInTimeTV;
        this.clockOutBtn = clockOutBtn;
        this.completedGroup = completedGroup;
        this.completedRV = completedRV;
        this.editTimeCV = editTimeCV;
        this.emptyTasksTV = emptyTasksTV;
        this.minutesTV = minutesTV;
        this.noteCardWithInfo = noteCardWithInfo;
        this.projectNameTV = projectNameTV;
        this.punchTagCV = punchTagCV;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tasksExpandableCL = tasksExpandableCL;
        this.tasksIMG = tasksIMG;
        this.todoGroup = todoGroup;
        this.todoRV = todoRV;
        this.todoTaskAmountTV = todoTaskAmountTV;
        this.takePhotosCV = takePhotosCV;
        this.expandTasksView = expandTasksView;
    }

    /**
     * Returns the root given to bind, already cast to ConstraintLayout there; the nested
     * addNoteLayout binding has its own root inside this tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
     */
    @NonNull
    public static FragmentOnClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; the explicit addView attaches only when asked. Passing
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_on_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnClockBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break hands the first missing child's id to
        // the error path. Children later in the sequence are not looked up once one fails.
        missingId: {
            id = R.id.addNoteLayout;
            // Found as a plain View because the included layout's root is bound separately below;
            // only its presence is checked here.
            View addNoteLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (addNoteLayoutView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Anything LayoutAddNoteBinding.bind throws is not
            // caught here and propagates out of this bind before addTaskBTN is searched.
            LayoutAddNoteBinding addNoteLayout = LayoutAddNoteBinding.bind(addNoteLayoutView);
            // From here on, each lookup follows the same pattern: assign id, search with a typed
            // result, and break if it is null. A found view of the wrong class throws a
            // ClassCastException instead.
            id = R.id.addTaskBTN;
            MaterialButton addTaskBTN = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBTN == null) {
                break missingId;
            }
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }
            id = R.id.clockInTimeTV;
            MaterialTextView clockInTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInTimeTV == null) {
                break missingId;
            }
            id = R.id.clockOutBtn;
            MaterialButton clockOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (clockOutBtn == null) {
                break missingId;
            }
            id = R.id.completedGroup;
            Group completedGroup = ViewBindings.findChildViewById(rootView, id);
            if (completedGroup == null) {
                break missingId;
            }
            id = R.id.completedRV;
            RecyclerView completedRV = ViewBindings.findChildViewById(rootView, id);
            if (completedRV == null) {
                break missingId;
            }
            id = R.id.editTimeCV;
            MaterialCardView editTimeCV = ViewBindings.findChildViewById(rootView, id);
            if (editTimeCV == null) {
                break missingId;
            }
            id = R.id.emptyTasksTV;
            MaterialTextView emptyTasksTV = ViewBindings.findChildViewById(rootView, id);
            if (emptyTasksTV == null) {
                break missingId;
            }
            id = R.id.minutesTV;
            MaterialTextView minutesTV = ViewBindings.findChildViewById(rootView, id);
            if (minutesTV == null) {
                break missingId;
            }
            id = R.id.noteCardWithInfo;
            // NoteCardView is an app view type; the view with this id must be that class or a
            // subclass for the typed assignment to succeed.
            NoteCardView noteCardWithInfo = ViewBindings.findChildViewById(rootView, id);
            if (noteCardWithInfo == null) {
                break missingId;
            }
            id = R.id.projectNameTV;
            MaterialTextView projectNameTV = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTV == null) {
                break missingId;
            }
            id = R.id.punchTagCV;
            // Same typed check for the app's PunchTagView.
            PunchTagView punchTagCV = ViewBindings.findChildViewById(rootView, id);
            if (punchTagCV == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.tasksExpandableCL;
            ConstraintLayout tasksExpandableCL = ViewBindings.findChildViewById(rootView, id);
            if (tasksExpandableCL == null) {
                break missingId;
            }
            id = R.id.tasksIMG;
            AppCompatImageView tasksIMG = ViewBindings.findChildViewById(rootView, id);
            if (tasksIMG == null) {
                break missingId;
            }
            id = R.id.todoGroup;
            Group todoGroup = ViewBindings.findChildViewById(rootView, id);
            if (todoGroup == null) {
                break missingId;
            }
            id = R.id.todoRV;
            RecyclerView todoRV = ViewBindings.findChildViewById(rootView, id);
            if (todoRV == null) {
                break missingId;
            }
            id = R.id.todoTaskAmountTV;
            MaterialTextView todoTaskAmountTV = ViewBindings.findChildViewById(rootView, id);
            if (todoTaskAmountTV == null) {
                break missingId;
            }
            id = R.id.takePhotosCV;
            MaterialCardView takePhotosCV = ViewBindings.findChildViewById(rootView, id);
            if (takePhotosCV == null) {
                break missingId;
            }
            id = R.id.expandTasksView;
            // The last of the twenty-one required lookups. If the sequence reaches the constructor
            // call, every child, including the nested binding, has been found.
            View expandTasksView = ViewBindings.findChildViewById(rootView, id);
            if (expandTasksView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so any other root type throws a
            // ClassCastException. Several arguments share a type (MaterialTextView,
            // MaterialButton, Group, RecyclerView, MaterialCardView), so their order must match
            // the constructor's parameters exactly.
            return new FragmentOnClockBinding((ConstraintLayout) rootView,
                    addNoteLayout,
                    addTaskBTN,
                    bottomSpace,
                    clockInTimeTV,
                    clockOutBtn,
                    completedGroup,
                    completedRV,
                    editTimeCV,
                    emptyTasksTV,
                    minutesTV,
                    noteCardWithInfo,
                    projectNameTV,
                    punchTagCV,
                    swipeRefreshLayout,
                    tasksExpandableCL,
                    tasksIMG,
                    todoGroup,
                    todoRV,
                    todoTaskAmountTV,
                    takePhotosCV,
                    expandTasksView);
        }
        // Reached only by a break. The numeric id is resolved to its resource name, and a
        // NullPointerException is thrown with that name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
