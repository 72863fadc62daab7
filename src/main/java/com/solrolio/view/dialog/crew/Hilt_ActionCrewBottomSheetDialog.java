/*
 * Hilt base for the crew action bottom sheet. It adds ActionCrewEntryPoint injection, a
 * component-bound context and Hilt's view-model factory to BaseBottomSheetDialogFragment. Control
 * enters through onAttach, which creates the shared componentContext, checks the host activity and
 * injects ActionCrewBottomSheetDialog at most once. generatedComponent lazily builds the
 * FragmentComponentManager that the injection and the wrappers depend on. The concrete instance
 * must be an ActionCrewBottomSheetDialog, because both onAttach overloads cast this to that type.
 */
package com.solrolio.view.dialog.crew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import crewinjection.ActionCrewEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;
import android.content.ContextWrapper;

public abstract class Hilt_ActionCrewBottomSheetDialog<VB extends ViewBinding>
    extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean hiltInjected;

  public boolean injected = false;

  /**
   * Passes the function that inflates the VB view binding straight to the base class.
   */
  public Hilt_ActionCrewBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final @Nullable Context getContext() {
    if (super.getContext() == null && !hiltInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default, so Hilt view models get Hilt's factory and all other view
    // models still fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only together with the first wrapper, so the flag reflects the context at first
      // use.
      hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ActionCrewEntryPoint) generatedComponent()).inject((ActionCrewBottomSheetDialog) this);
    }
  }

  @Override
  public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment-bound wrapper, so views inflated in this dialog
    // resolve their dependencies from this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Only tests a wrapper left by an earlier attach. On the first attach componentContext is
    // null, so the check passes.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(
            componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ActionCrewEntryPoint) generatedComponent()).inject((ActionCrewBottomSheetDialog) this);
    }
  }
}
