package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutTextBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;
    @NonNull public final View divider;
    @NonNull public final MaterialTextView label;

    public LinearLayoutTextBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull View divider,
            @NonNull MaterialTextView label
    ) {
        this.root = root;
        this.divider = divider;
        this.label = label;
    }

    @NonNull @Override
    public View c() {
        return root;
    }
}
