/*
 * Holds views rooted in a LinearLayoutCompat: a DefaultToolbar, two MaterialCardViews, a divider
 * View and three custom views, all assigned once by the constructor and returned unchanged through
 * public fields and getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.solrolio.view.customView.updateRole.UpdateRoleView;
import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView;
import com.solrolio.view.customView.userRoleDescriptionView.UserRoleDescriptionView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class UserRoleBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final View divider;
    /**
     * btnEdit and btnDelete are MaterialCardViews, not buttons, so clicks are wired with
     * setOnClickListener on the cards.
     */
    @NonNull
    public final MaterialCardView btnEdit;
    @NonNull
    public final MaterialCardView btnDelete;
    @NonNull
    public final DefaultToolbar toolbar;
    /**
     * txtCardName, txtCardDescription and txtUpdatedAt are typed as the custom views
     * UpdateRoleView, UserRoleDescriptionView and UserRoleConfigSwitchGroupView. What they accept
     * therefore depends on those classes, not on TextView.
     */
    @NonNull
    public final UpdateRoleView txtCardName;
    @NonNull
    public final UserRoleDescriptionView txtCardDescription;
    @NonNull
    public final UserRoleConfigSwitchGroupView txtUpdatedAt;

    /**
     * The two MaterialCardView parameters sit side by side, so swapping btnEdit and btnDelete
     * would still compile.
     */
    public UserRoleBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull View divider, @NonNull MaterialCardView btnEdit,
            @NonNull MaterialCardView btnDelete, @NonNull DefaultToolbar toolbar, @NonNull UpdateRoleView txtCardName,
            @NonNull UserRoleDescriptionView txtCardDescription, @NonNull UserRoleConfigSwitchGroupView txtUpdatedAt
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.btnEdit = btnEdit;
        this.btnDelete = btnDelete;
        this.toolbar = toolbar;
        this.txtCardName = txtCardName;
        this.txtCardDescription = txtCardDescription;
        this.txtUpdatedAt = txtUpdatedAt;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
