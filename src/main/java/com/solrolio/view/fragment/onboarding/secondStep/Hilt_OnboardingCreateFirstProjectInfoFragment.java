/*
 * Base for an onboarding pager-child fragment that gives its subclass a fragment-bound
 * ContextWrapper and a lazily built injection component. Attaching builds the wrapper first, then
 * asks generatedComponent for the component and injects the
 * OnboardingCreateFirstProjectInfoFragment subclass, at most once per instance. getContext, layout
 * inflation and the default ViewModel factory all reuse that shared wrapper and component.
 */
package com.solrolio.view.fragment.onboarding.secondStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injection.OnboardingCreateFirstProjectInfoFragment_GeneratedInjector;

import com.solrolio.view.fragment.base.BasePagerChildFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import app.onboarding3.SlidePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;

/**
 * The casts in onAttach succeed only when the runtime object is an
 * OnboardingCreateFirstProjectInfoFragment.
 */
public abstract class Hilt_OnboardingCreateFirstProjectInfoFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding> extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Computed once with the wrapper; decides whether getContext may still answer after the host
   * context is gone.
   */
  public boolean contextBaseAvailable;

  /**
   * Written at most once under componentLock; volatile lets readers skip the lock once it is set.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OnboardingCreateFirstProjectInfoFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking on every call; the second, under the lock, keeps a racing
    // thread from replacing a manager already made.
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
    // Returns null before attach without creating the wrapper, and after detach unless
    // contextBaseAvailable is true.
    if (super.getContext() == null && !contextBaseAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection, after super.onAttach has set the host context it
    // wraps.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingCreateFirstProjectInfoFragment_GeneratedInjector) generatedComponent()).injectOnboardingCreateFirstProjectInfoFragment((OnboardingCreateFirstProjectInfoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so inflated views resolve their context through
    // this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later calls leave both fields untouched.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextBaseAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on a first attach (null wrapper) or a reattach to the same activity; any other
    // activity makes it fail.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingCreateFirstProjectInfoFragment_GeneratedInjector) generatedComponent()).injectOnboardingCreateFirstProjectInfoFragment((OnboardingCreateFirstProjectInfoFragment) this);
    }
  }
}
