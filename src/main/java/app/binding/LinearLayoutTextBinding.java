package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

public final class LinearLayoutTextBinding implements R2.a_2 {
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
