package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.solrolio.view.customView.punch.PunchInOutTimeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon, two text views and a PunchInOutTimeView. The root is a MaterialCardView, so c()
 * returns the card itself.
 */
public final class PunchInOutBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView tvText;

    @NonNull
    public final MaterialTextView tvData;

    @NonNull
    public final PunchInOutTimeView punchTimeText;

    /**
     * tvText and tvData are both MaterialTextView; passing them in swapped order compiles
     * unnoticed.
     */
    public PunchInOutBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView tvText,
            @NonNull MaterialTextView tvData,
            @NonNull PunchInOutTimeView punchTimeText) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvText = tvText;
        this.tvData = tvData;
        this.punchTimeText = punchTimeText;
    }

    @NonNull
    @Override
    public View c() {
        return rootView;
    }
}
