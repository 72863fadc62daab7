/*
 * Connects a bottom sheet dialog to Hilt. It gives the dialog a context wrapped around the
 * fragment's component and injects the dialog once. On the first attach, through either onAttach
 * overload, the wrapped context is built and injection runs through the component that
 * generatedComponent creates lazily. getContext and onGetLayoutInflater then hand out wrapped
 * contexts, and ViewModels come from Hilt's fragment factory.
 */
package com.solrolio.view.dialog.timezone;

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

import timezone.SelectTimeZoneDialog_GeneratedInjector;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectTimeZoneDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager written inside the lock is fully visible to threads that read it
   * without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so injection happens at most once per instance even when both onAttach
   * overloads run.
   */
  public boolean componentManagerInjected = false;

  public Hilt_SelectTimeZoneDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: after the dialog detaches, super.getContext() is null. With the flag false this
    // returns null; with it true the call falls through and returns the wrapper built earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Must run after super.onAttach so that super.getContext() is the attached host. The wrapper
      // is built only once and kept for later calls.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The cast in the injection below requires the concrete instance to be a SelectTimeZoneDialog;
    // any other subclass would throw ClassCastException.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((SelectTimeZoneDialog_GeneratedInjector) this.generatedComponent()).injectSelectTimeZoneDialog((SelectTimeZoneDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps super's inflater in a new ContextWrapper and returns a clone bound to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if the dialog is attached again to a different activity than
    // the one its stored wrapper leads to.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((SelectTimeZoneDialog_GeneratedInjector) this.generatedComponent()).injectSelectTimeZoneDialog((SelectTimeZoneDialog) this);
    }
  }
}
