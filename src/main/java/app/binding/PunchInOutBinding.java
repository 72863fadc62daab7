/*
 * Inflates or binds a MaterialCardView holding an icon, two text views and a PunchInOutTimeView,
 * and keeps typed references to them. inflate builds the tree from the punch_in_out layout, adds
 * it to parent if asked, and passes it to bind. bind looks up the four children by id in a fixed
 * order. It returns a binding only when all four exist, and otherwise throws a
 * NullPointerException with the resource name of the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.solrolio.view.customView.punch.PunchInOutTimeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class PunchInOutBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView tvText;

    @NonNull
    public final MaterialTextView tvData;

    @NonNull
    public final PunchInOutTimeView punchTimeText;

    public PunchInOutBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView tvText,
            @NonNull MaterialTextView tvData,
            @NonNull PunchInOutTimeView punchTimeText) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvText = tvText;
        this.tvData = tvData;
        this.punchTimeText = punchTimeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PunchInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params without attaching. With attachToParent true, the root is
        // added below, and parent must be non-null.
        View root = inflater.inflate(R.layout.punch_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PunchInOutBinding bind(@NonNull View rootView) {
        // id always equals the id last looked up. For example, if punchTimeText is absent, the
        // lookup stops there, tvData and tvText are never searched, and the message names
        // R.id.punchTimeText.
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.punchTimeText;
            PunchInOutTimeView punchTimeText = ViewBindings.findChildViewById(rootView, id);
            if (punchTimeText == null) {
                break missingId;
            }
            id = R.id.tvData;
            MaterialTextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }
            id = R.id.tvText;
            MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            // Arguments are passed in constructor order, which differs from lookup order. The root
            // cast fails with ClassCastException unless rootView is a MaterialCardView.
            return new PunchInOutBinding((MaterialCardView) rootView, icon, tvText, tvData, punchTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
