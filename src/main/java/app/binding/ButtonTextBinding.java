/*
 * Holds final references to a LinearLayout root and six child views: two buttons, three text views
 * and an icon. The caller supplies them all at once, and no lookup or inflation happens here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final MaterialButton button1;
    @NonNull public final MaterialTextView text1;
    @NonNull public final ImageView icon;
    @NonNull public final MaterialTextView text2;
    @NonNull public final MaterialButton button2;
    @NonNull public final MaterialTextView text3;

    public ButtonTextBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton button1,
            @NonNull MaterialTextView text1,
            @NonNull ImageView icon,
            @NonNull MaterialTextView text2,
            @NonNull MaterialButton button2,
            @NonNull MaterialTextView text3
    ) {
        this.root = root;
        this.button1 = button1;
        this.text1 = text1;
        this.icon = icon;
        this.text2 = text2;
        this.button2 = button2;
        this.text3 = text3;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns the LinearLayout passed as root, which is the view ViewBinding callers attach or
        // set as content.
        return root;
    }
}
