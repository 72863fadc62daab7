/*
 * Wraps a single TextView that is both the only field and the root returned by getRoot. inflate
 * builds text_only and passes it to bind, which casts it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.solrolio.R;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull public final TextView text;
    public TextOnlyBinding(@NonNull TextView t){text=t;}
    @NonNull @Override public View getRoot(){return text;}

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup is done here. A null root throws NullPointerException with the message
     * rootView, and a root that is not a TextView throws ClassCastException at the cast.
     */
    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TextOnlyBinding((TextView) rootView);
    }
}
