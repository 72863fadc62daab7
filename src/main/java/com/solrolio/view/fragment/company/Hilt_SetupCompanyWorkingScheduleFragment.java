/*
 * Supplies a view-binding fragment with its dependencies from SetupScheduleComponent. On the first
 * attach it wraps the host context, reads the get-context flag, and casts itself to
 * SetupCompanyWorkingScheduleFragment before passing itself to injectSetupSchedule; injected
 * blocks repeats. generatedComponent lazily creates one FragmentComponentManager per fragment
 * under componentManagerLock. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then return wrapped versions bound to that component.
 */
package com.solrolio.view.fragment.company;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import workingschedule.SetupScheduleComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SetupCompanyWorkingScheduleFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

  /**
   * Holds the wrapper from the first attach; never reassigned once set, so re-attach to the same
   * activity keeps using it.
   */
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManagerCache;

  /**
   * Until the first attach this is false, so getContext returns null when the base fragment has no
   * context.
   */
  public boolean disableGetContext;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SetupCompanyWorkingScheduleFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    // Only stores the inflate function in BaseFragment; injection waits for onAttach.
    super(inflate);
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          // Built under the lock after a second null check, so concurrent first calls share a
          // single manager.
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: detached fragment, flag false, gives null; flag true gives the stored wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Whichever attach overload runs first injects; the other finds the flag set and returns.
    if (!injected) {
      injected = true;
      ((SetupScheduleComponent) generatedComponent()).injectSetupSchedule(
          (SetupCompanyWorkingScheduleFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning in the wrapper makes inflated views see the component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The wrapper is built only after the activity check, so the first attach compares nothing and
    // later attaches compare against it.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SetupScheduleComponent) generatedComponent()).injectSetupSchedule(
          (SetupCompanyWorkingScheduleFragment) this);
    }
  }
}
