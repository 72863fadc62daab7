/*
 * Sets up a bottom sheet dialog for Hilt field injection. generatedComponent lazily builds one
 * FragmentComponentManager per instance. The first onAttach call wraps the host context with it
 * and runs injection, and componentManagerInjected stops the second overload from repeating it.
 * Later getContext calls return that same wrapper, and layout inflation and ViewModel creation are
 * redirected through Hilt.
 */
package com.solrolio.view.dialog.traveltime;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import traveltime.SelectTravelTimeBottomSheetDialog_GeneratedInjector;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Generic over the binding type so the concrete dialog chooses its ViewBinding; the injection
 * casts below expect that dialog to be a SelectTravelTimeBottomSheetDialog.
 */
public abstract class Hilt_SelectTravelTimeBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  /**
   * Forwards the binding inflater, a function of a LayoutInflater alone, to the base dialog
   * unchanged.
   */
  public Hilt_SelectTravelTimeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);;
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  /**
   * Null until the first onAttach or getContext call that builds it, then fixed for the life of
   * the instance.
   */
  public ContextWrapper componentContext;

  /**
   * Decides what getContext does once super's context is gone: false makes it return null, and
   * true makes it return the stored wrapper.
   */
  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when a host context exists or the fix is disabled; the wrapper is created here at
    // most once.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Guard shared with the Activity overload; the cast below throws ClassCastException unless the
    // instance is a SelectTravelTimeBottomSheetDialog.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((SelectTravelTimeBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectSelectTravelTimeBottomSheetDialog((SelectTravelTimeBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of super's inflater whose context is a new ContextWrapper wrapping that inflater,
    // created on every call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws with the given message when the dialog is reattached to an activity other than the
    // one reached from the stored wrapper. A first attach passes because componentContext is still
    // null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((SelectTravelTimeBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectSelectTravelTimeBottomSheetDialog((SelectTravelTimeBottomSheetDialog) this);
    }
  }
}
