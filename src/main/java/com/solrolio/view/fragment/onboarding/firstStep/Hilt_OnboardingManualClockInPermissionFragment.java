/*
 * Connects OnboardingManualClockInPermissionFragment, a pager child whose PVM is bounded by
 * SlidePagerViewModel, to Hilt. Either onAttach overload creates the context wrapper once and
 * injects the subclass through OnboardingManualClockInPermissionFragmentComponent, at most once.
 * The component comes from a FragmentComponentManager built on first request. getContext and
 * onGetLayoutInflater return wrapped contexts, and view models come through Hilt's factory.
 */
package com.solrolio.view.fragment.onboarding.firstStep;

import onboardingsteps.OnboardingManualClockInPermissionFragmentComponent;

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

import app.onboarding3.SlidePagerViewModel;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/** Generated Hilt fragment base class */
public abstract class Hilt_OnboardingManualClockInPermissionFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding> extends
    BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the one-time construction of componentManager; the volatile field publishes the
   * finished manager to threads that never take the lock.
   */
  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Forwards the caller's binding inflater to BasePagerChildFragment unchanged.
   */
  public Hilt_OnboardingManualClockInPermissionFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    // Unlocked fast path first, then a locked recheck, so exactly one manager is built even under
    // concurrent first calls.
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
    // With no host context and the wrapper not marked ready, the result is null; otherwise it is
    // the cached or newly created wrapper.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Non-Hilt view models fall back to the factory inherited from BasePagerChildFragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When this reads true, getContext keeps returning the wrapper after detach instead of null.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection happens once per instance; the flag is set first, so the other attach overload
    // skips it.
    if (!injected) {
      injected = true;
      ((OnboardingManualClockInPermissionFragmentComponent) generatedComponent()).injectOnboardingManualClockInPermissionFragment((OnboardingManualClockInPermissionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper tied to this fragment rather than the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // Attaching to a different activity while the earlier wrapper is cached throws
    // IllegalStateException.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingManualClockInPermissionFragmentComponent) generatedComponent()).injectOnboardingManualClockInPermissionFragment((OnboardingManualClockInPermissionFragment) this);
    }
  }
}
