/*
 * Connects OnboardingAutoClockInPermissionFragment, a pager child, to Hilt. The no-argument
 * constructor supplies a fixed binding inflater, and the pager view-model type PVM is bounded by
 * PagerViewModel. On attach the class wraps the host context, gets the component from a lazily
 * built FragmentComponentManager, and injects the subclass at most once. getContext and inflated
 * views then receive wrapped contexts tied to this fragment.
 */
package com.solrolio.view.fragment.onboarding.firstStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import com.solrolio.view.fragment.base.BasePagerChildFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import viewmodel.PagerViewModel;

import onboardingsteps.OnboardingAutoClockInPermissionFragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/** Generated Hilt fragment base class */
public abstract class Hilt_OnboardingAutoClockInPermissionFragment<PVM extends PagerViewModel, VB extends ViewBinding> extends
    BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  /**
   * Locked only during the first creation of componentManager; steady-state reads go through the
   * volatile field.
   */
  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_OnboardingAutoClockInPermissionFragment() {
    // The fixed OnboardingAutoClockInPermissionFragment.FragmentBindingInflater.INSTANCE is cast
    // through raw Function3 so it fits any VB. The cast is unchecked, so VB must be the binding
    // that instance produces, or a ClassCastException appears where the binding is used.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) OnboardingAutoClockInPermissionFragment.FragmentBindingInflater.INSTANCE);
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two racing first callers from each creating a
    // manager.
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
  public final Context getContext() {
    // Null only while the host context is missing and contextWrapperReady is false; otherwise the
    // wrapper is created on demand and returned.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt builds the view models it knows and delegates the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // A true result here lets getContext keep returning the wrapper once the host context is
      // gone.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag prevents double injection when both attach overloads run; the cast requires this to
    // be an OnboardingAutoClockInPermissionFragment.
    if (!injected) {
      injected = true;
      ((OnboardingAutoClockInPermissionFragmentComponent) generatedComponent()).injectOnboardingAutoClockInPermissionFragment((OnboardingAutoClockInPermissionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a wrapper bound to it instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // A cached wrapper must resolve to the activity now attaching; if it does not,
    // IllegalStateException is thrown.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingAutoClockInPermissionFragmentComponent) generatedComponent()).injectOnboardingAutoClockInPermissionFragment((OnboardingAutoClockInPermissionFragment) this);
    }
  }
}
