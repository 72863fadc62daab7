/*
 * Holds typed references to the root ConstraintLayout and the single MaterialButton of the button
 * layout. inflate builds the view tree and passes its root to bind. bind finds the button by id
 * and returns a binding only if it exists; otherwise it throws a NullPointerException that names
 * the missing id. After construction both fields are final, so the binding always points at the
 * same two views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * 单按钮布局绑定
 */
public final class ButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param actionButton 操作按钮
     */
    public ButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    /**
     * 获取绑定的根布局
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout parameters and the call
        // returns the layout's own root, not parent. Attaching, if wanted, happens in the next
        // step.
        View root = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            return new ButtonBinding((ConstraintLayout) rootView, actionButton);
        }
        // Reached only through the break above. getResourceName turns the numeric id into its full
        // resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
