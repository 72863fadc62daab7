/*
 * Groups views built around a CameraX PreviewView, which shows the camera preview, together with
 * an image view, overlay and border views, an icon and a photo stack view, all inside a
 * constraint-layout root. The constructor only stores the given views; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.photeStackView.PhotoStackView;

public final class PhotoCaptureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View overlay;

    @NonNull
    public final View border;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final PhotoStackView photoStack;

    @NonNull
    public final PreviewView preview;

    /**
     * overlay and border are both plain View arguments placed next to each other, so their order
     * decides which field each fills.
     */
    public PhotoCaptureBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
                               @NonNull View overlay, @NonNull View border,
                               @NonNull AppCompatImageView icon, @NonNull PhotoStackView photoStack,
                               @NonNull PreviewView preview) {
        this.root = root;
        this.imageView = imageView;
        this.overlay = overlay;
        this.border = border;
        this.icon = icon;
        this.photoStack = photoStack;
        this.preview = preview;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
