/*
 * Hooks a bottom sheet dialog into Hilt. A FragmentComponentManager, created lazily by
 * generatedComponent, supplies the component that injects the dialog and wraps its contexts.
 * Whichever onAttach overload runs first builds the wrapped context and performs the single
 * injection, and later calls reuse both. getContext, onGetLayoutInflater and the default ViewModel
 * factory all route through Hilt, so code inside the dialog sees the component-backed context
 * rather than the raw host.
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

import traveltime.AssignTravelTimeBottomSheetDialog_GeneratedInjector;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AssignTravelTimeBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Starts null and is filled once inside the lock; volatile lets the unlocked first check in
   * generatedComponent see a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for creating componentManager, so this lock is not shared with code that
   * synchronizes on the fragment itself.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads: whichever runs first flips it and injects, and the other
   * then skips injection.
   */
  public boolean componentManagerInjected = false;

  public Hilt_AssignTravelTimeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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
    // After the first call no lock is taken; the manager returns its component for the cast in
    // onAttach.
    return this.componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // With the fix enabled (flag false), a detached dialog reports no context. With the flag true,
    // the previously built wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory is built from this fragment and super's default factory, so ViewModel creation
    // for this dialog goes through DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Built only while componentContext is null, so the first attached context wins and later
      // attaches keep this wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, from the same host context the wrapper was built on.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The cast in the injection below requires the instance to be an
    // AssignTravelTimeBottomSheetDialog; any other subclass fails with ClassCastException.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((AssignTravelTimeBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectAssignTravelTimeBottomSheetDialog((AssignTravelTimeBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh ContextWrapper is built around super's inflater on every call, and the returned inflater is
    // a clone in that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This only succeeds on the first attach (componentContext null) or when
    // FragmentComponentManager.findActivity(componentContext) is this same activity. It is checked before
    // initializeComponentContext so that the first attach still sees null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((AssignTravelTimeBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectAssignTravelTimeBottomSheetDialog((AssignTravelTimeBottomSheetDialog) this);
    }
  }
}
