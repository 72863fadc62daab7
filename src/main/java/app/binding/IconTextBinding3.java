/*
 * Holds a framework-widget row: a LinearLayout root with two TextViews and an ImageView, all
 * assigned once by the constructor and exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtName;
    /**
     * btnLogin is an ImageView, so click handling goes through View.setOnClickListener rather than
     * any button API.
     */
    @NonNull
    public final ImageView btnLogin;
    @NonNull
    public final TextView txtUserName;

    public IconTextBinding3(
            @NonNull LinearLayout rootView, @NonNull TextView txtName, @NonNull ImageView btnLogin,
            @NonNull TextView txtUserName
    ) {
        this.rootView = rootView;
        this.txtName = txtName;
        this.btnLogin = btnLogin;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
