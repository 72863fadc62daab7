/*
 * Wraps the project_item layout: a LinearLayoutCompat root containing a divider, an image, a
 * nested LinearLayoutCompat and a title text. inflate builds the tree and hands it to bind. bind
 * looks up the four children by id and throws a NullPointerException naming the first one not
 * found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ProjectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  public ProjectItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflated root itself is returned and bound. When
        // attachToParent is true, the root is added to parent afterwards, which then must be
        // non-null.
        View root = inflater.inflate(R.layout.project_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is contentLayout, divider, imageView, titleText, and id is updated before
        // each. A break therefore leaves id on the failing view; for example, a missing divider is
        // reported and the last two lookups are skipped.
        missingId: {
            id = R.id.contentLayout;
            // The generic lookup returns whatever view has this id. If that view is not a
            // LinearLayoutCompat, the assignment fails with ClassCastException rather than the
            // missing-view error.
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast to LinearLayoutCompat. Children go in the constructor's order, with
            // contentLayout after imageView.
            return new ProjectItemBinding((LinearLayoutCompat) rootView, divider, imageView, contentLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
