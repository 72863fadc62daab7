/*
 * Binding for a layout that is a single MaterialTextView; that text view is both the only field
 * and the view getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextOnlyBinding2 implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  public TextOnlyBinding2(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
