/*
 * Connects OwnerOnboardingContainerFragment, a pager parent, to Hilt. On attach it wraps the host
 * context, takes the component from a lazily created FragmentComponentManager, and injects the
 * subclass at most once. getContext and inflated views see wrapped contexts leading back to this
 * fragment's component. It also exposes the base class's view model under the BaseViewModel type
 * for code that needs the parent's model.
 */
package com.solrolio.view.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import com.solrolio.view.fragment.base.BasePagerParentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import app.onboarding3.BaseViewModel;

import ownersetup.OwnerOnboardingContainerFragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OwnerOnboardingContainerFragment<VB extends ViewBinding> extends BasePagerParentFragment<VB>
    implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only while the first manager is being created; the volatile componentManager carries the
   * result to other threads.
   */
  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_OwnerOnboardingContainerFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /** @return the component */
  @Override
  public final Object generatedComponent() {
    // The double null check around componentLock builds exactly one manager per fragment even
    // under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns whatever getViewModel from BasePagerParentFragment provides, typed as BaseViewModel;
   * nothing here creates or caches it.
   */
  public BaseViewModel getParentViewModel() {
    return getViewModel();
  }

  @Override
  public final Context getContext() {
    // Yields null only when there is no host context and the wrapper was never marked ready;
    // otherwise it returns the wrapper, creating it on first use.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-provided view models come from Hilt's factory, and all others fall back to the
    // superclass factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once from the first host context; a true value keeps getContext returning the wrapper
      // after detach.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so whichever onAttach overload runs first does the work
    // and the other skips it.
    if (!injected) {
      injected = true;
      ((OwnerOnboardingContainerFragmentComponent) generatedComponent()).injectOwnerOnboardingContainerFragment((OwnerOnboardingContainerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper around the inflater, so views built from it resolve to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // Rejects attaching to a different activity while a wrapper from the previous one is still
    // cached, by throwing IllegalStateException.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OwnerOnboardingContainerFragmentComponent) generatedComponent()).injectOwnerOnboardingContainerFragment((OwnerOnboardingContainerFragment) this);
    }
  }
}
