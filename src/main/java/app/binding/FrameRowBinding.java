package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a FrameLayout holding two icons, a content row and a caption text, all assigned once in
 * the constructor.
 */
public final class FrameRowBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
@NonNull public final AppCompatImageView primaryIcon;
@NonNull public final AppCompatImageView secondaryIcon;
@NonNull public final LinearLayoutCompat contentRow;
@NonNull public final AppCompatTextView captionText;
    /**
     * primaryIcon and secondaryIcon share a type, so the compiler does not check their argument
     * order.
     */
    public FrameRowBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView primaryIcon,
      @NonNull AppCompatImageView secondaryIcon,
      @NonNull LinearLayoutCompat contentRow,
      @NonNull AppCompatTextView captionText,
      @NonNull FrameLayout abstractLabel) {
        this.root = root;
this.primaryIcon = primaryIcon;
this.secondaryIcon = secondaryIcon;
this.contentRow = contentRow;
this.captionText = captionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
