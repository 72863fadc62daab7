package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a panel of five check boxes and three labels under a LinearLayoutCompat root; all
 * fields are final and assigned once.
 */
public final class CheckBoxPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;
@NonNull public final CheckBox checkBoxFirst;
@NonNull public final CheckBox checkBoxSecond;
@NonNull public final CheckBox checkBoxThird;
@NonNull public final CheckBox checkBoxFourth;
@NonNull public final CheckBox checkBoxFifth;
@NonNull public final MaterialTextView titleLabel;
@NonNull public final MaterialTextView subtitleLabel;
@NonNull public final MaterialTextView valueLabel;
    /**
     * The five CheckBox parameters share one type, so the compiler cannot catch a reordered call;
     * keep arguments aligned with the field names.
     */
    public CheckBoxPanelBinding(@NonNull LinearLayoutCompat root,
      @NonNull CheckBox checkBoxFirst,
      @NonNull CheckBox checkBoxSecond,
      @NonNull CheckBox checkBoxThird,
      @NonNull CheckBox checkBoxFourth,
      @NonNull CheckBox checkBoxFifth,
      @NonNull MaterialTextView titleLabel,
      @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView valueLabel) {
        this.root = root;
this.checkBoxFirst = checkBoxFirst;
this.checkBoxSecond = checkBoxSecond;
this.checkBoxThird = checkBoxThird;
this.checkBoxFourth = checkBoxFourth;
this.checkBoxFifth = checkBoxFifth;
this.titleLabel = titleLabel;
this.subtitleLabel = subtitleLabel;
this.valueLabel = valueLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
