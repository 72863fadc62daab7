/*
 * Holds a ScrollView root with a MaterialButton and a MaterialTextView inside it. There is no bind
 * or inflate method, so the caller supplies all three views; getRoot returns the ScrollView for
 * attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollButtonBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
@NonNull public final MaterialButton button;
@NonNull public final MaterialTextView label;
    public ScrollButtonBinding(@NonNull ScrollView root,
      @NonNull MaterialButton button,
      @NonNull MaterialTextView label) {
        this.root = root;
this.button = button;
this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
