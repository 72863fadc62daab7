/*
 * Inflates or binds a FrameLayout containing one circular progress indicator. inflate builds the
 * tree without attaching it, adds it to parent if asked, then calls bind; bind looks for the
 * indicator among the root's children and throws with its resource name if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ProgressFrameBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final CircularProgressIndicator progressIndicator;

   public ProgressFrameBinding(
      @NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator
   ) {
      this.rootView = rootView;
      this.progressIndicator = progressIndicator;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false leaves attaching to the addView below, so the root joins parent at
        // most once; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.progress_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other root type fails this cast.
            return new ProgressFrameBinding((FrameLayout) rootView, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
