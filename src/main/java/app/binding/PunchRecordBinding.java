/*
 * Holds typed views of a punch record row: a constraint-layout root with header, time label, note
 * and footer texts, three dividers, an employee avatar, and punch in and punch out time views.
 * inflate builds the layout and passes it to bind, which finds all ten children by id. bind stops
 * at the first one missing with an exception naming it, and otherwise builds the holder.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.punch.PunchTimeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class PunchRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatTextView timeLabel;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatTextView note;

    @NonNull
    public final PunchTimeView punchIn;

    @NonNull
    public final EmployeeAvatarView avatar;

    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final PunchTimeView punchOut;

    /**
     * Four AppCompatTextView arguments, three plain View dividers and two PunchTimeView arguments
     * each share a type, so argument position alone decides which field they fill.
     */
    public PunchRecordBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView header,
                              @NonNull View divider1, @NonNull AppCompatTextView timeLabel,
                              @NonNull View divider2, @NonNull View divider3,
                              @NonNull AppCompatTextView note, @NonNull PunchTimeView punchIn,
                              @NonNull EmployeeAvatarView avatar, @NonNull AppCompatTextView footer,
                              @NonNull PunchTimeView punchOut) {
        this.root = root;
        this.header = header;
        this.divider1 = divider1;
        this.timeLabel = timeLabel;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.note = note;
        this.punchIn = punchIn;
        this.avatar = avatar;
        this.footer = footer;
        this.punchOut = punchOut;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with attach false and adds the root to parent afterwards only when attachToParent
     * is true; in that case parent must be non-null, since addView is called on it. Either way the
     * inflated root, not the parent, goes to bind.
     */
    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.punch_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten ids in alphabetical order, from avatar to timeLabel, reassigning id before
     * each lookup so that a break leaves the missing view's id in place. Example: if divider2 and
     * note are both absent, lookups for avatar and divider1 succeed, divider2 returns null, and
     * the message names divider2 without reaching note.
     */
    @NonNull
    public static PunchRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            EmployeeAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.footer;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.header;
            AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.note;
            AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }
            id = R.id.punchIn;
            PunchTimeView punchIn = ViewBindings.findChildViewById(rootView, id);
            if (punchIn == null) {
                break missingId;
            }
            id = R.id.punchOut;
            PunchTimeView punchOut = ViewBindings.findChildViewById(rootView, id);
            if (punchOut == null) {
                break missingId;
            }
            id = R.id.timeLabel;
            AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }
            // Arguments follow constructor order, not lookup order: header, divider1, timeLabel,
            // divider2, divider3, note, punchIn, avatar, footer, punchOut; the cast requires the
            // root to be a ConstraintLayout.
            return new PunchRecordBinding((ConstraintLayout) rootView, header, divider1, timeLabel, divider2, divider3, note, punchIn, avatar, footer, punchOut);
        }
        // Reached only through a break; id holds the first missing view, and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
