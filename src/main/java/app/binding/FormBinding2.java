/*
 * Holds typed references to a form screen under a ConstraintLayout root: a DefaultToolbar, back,
 * confirm and cutout buttons, a title and two info texts, an EmployeeAvatarView, a
 * TextInputEditText, a RecyclerView and a ConstraintLayout Group. All twelve fields are set once
 * through the constructor with no lookups or checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialButton btnCutout;

    /**
     * A ConstraintLayout Group holds no views itself. It applies visibility and elevation changes
     * to every view it references, so changing it affects several widgets at once.
     */
    @NonNull
    public final Group groupSetting;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextInputEditText tietTypein;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialTextView tvInfo1;

    @NonNull
    public final DefaultToolbar toolBar;

    @NonNull
    public final EmployeeAvatarView ivThumbnail;

    @NonNull
    public final MaterialTextView tvInfo2;

    /**
     * Parameters follow the field order. The three MaterialButton and three MaterialTextView
     * parameters are told apart only by position, so a misordered call still compiles.
     */
    public FormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialTextView tvTitle,
            @NonNull MaterialButton btnCutout,
            @NonNull Group groupSetting,
            @NonNull RecyclerView rvContent,
            @NonNull TextInputEditText tietTypein,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialTextView tvInfo1,
            @NonNull DefaultToolbar toolBar,
            @NonNull EmployeeAvatarView ivThumbnail,
            @NonNull MaterialTextView tvInfo2) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
        this.btnCutout = btnCutout;
        this.groupSetting = groupSetting;
        this.rvContent = rvContent;
        this.tietTypein = tietTypein;
        this.btnBack = btnBack;
        this.tvInfo1 = tvInfo1;
        this.toolBar = toolBar;
        this.ivThumbnail = ivThumbnail;
        this.tvInfo2 = tvInfo2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
