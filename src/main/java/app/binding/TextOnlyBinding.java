package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The only view held.
 */
public final class TextOnlyBinding implements ViewBinding {
    @NonNull public final TextView text;
    public TextOnlyBinding(@NonNull TextView t){text=t;}
    /**
     * The single TextView is both the only field and the root.
     */
    @NonNull @Override public View getRoot(){return text;}
}
