/*
 * Describes a screen built from a ConstraintLayout root, a DefaultToolbar and two nested bindings,
 * a ButtonBarBinding held as contentBinding and a UserFormBinding held as footerBinding. Nothing
 * is looked up here: all four parts come through the constructor, and getRoot returns only the
 * outer root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toolbar.DefaultToolbar;

public final class ToolbarScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final DefaultToolbar toolbar;
@NonNull public final ButtonBarBinding contentBinding;
@NonNull public final UserFormBinding footerBinding;
    public ToolbarScreenBinding(@NonNull ConstraintLayout root,
      @NonNull DefaultToolbar toolbar,
      @NonNull ButtonBarBinding contentBinding,
      @NonNull UserFormBinding footerBinding) {
        this.root = root;
this.toolbar = toolbar;
this.contentBinding = contentBinding;
this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
