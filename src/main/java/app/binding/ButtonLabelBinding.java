package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs one MaterialButton with one MaterialTextView under a LinearLayoutCompat. No two fields
 * share a type, so a misordered call fails to compile.
 */
public final class ButtonLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton btn;

    @NonNull
    public final MaterialTextView tvLabel;

    public ButtonLabelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton btn,
            @NonNull MaterialTextView tvLabel) {
        this.rootView = rootView;
        this.btn = btn;
        this.tvLabel = tvLabel;
    }

    @NonNull
    @Override
    public View c() {
        return rootView;
    }
}
