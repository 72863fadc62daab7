package com.solrolio.view.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewBindingInflater;

import com.solrolio.view.fragment.base.BasePagerParentFragment;
import com.google.protobuf.i1_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contexts.ContextUtils;

import fs.b_2;

import i5.a_2;

import app.onboarding3.BaseViewModel;

import ownersetup.OwnerOnboardingContainerFragmentComponent;

/**
 * Injection casts this to OwnerOnboardingContainerFragment, so only that class may extend this
 * one.
 */
public abstract class Hilt_OwnerOnboardingContainerFragment<VB extends a_2> extends BasePagerParentFragment<VB>
    implements b_2 {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_OwnerOnboardingContainerFragment(ViewBindingInflater<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /** @return the component */
  @Override
  public final Object b() {
    // One manager per fragment. The second null check under the lock stops two threads from each
    // creating one.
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
   * The parent view model shared with pager children is this fragment's own view model.
   */
  @Override
  public BaseViewModel getParentViewModel() {
    return super.getViewModel();
  }

  /**
   * Null before any attach. After a Hilt-context wrapper is built, it is returned even when super
   * reports no context.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cs.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Evaluated only on the first wrapper build and never refreshed.
      contextWrapperReady = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Needs super.onAttach first, or the wrapper would wrap a null context.
    initContextWrapper();
    if (!injected) {
      // Flipped before injecting, so injection happens once even though both onAttach overloads
      // may run.
      injected = true;
      ((OwnerOnboardingContainerFragmentComponent) b()).injectOwnerOnboardingContainerFragment((OwnerOnboardingContainerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A separate wrapper per inflater, so inflated views resolve this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperCache = this.contextWrapper;
  
    // Holds when the wrapper is still null or when its activity is the same one passed to this
    // attach.
    i1_2.e(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OwnerOnboardingContainerFragmentComponent) b()).injectOwnerOnboardingContainerFragment((OwnerOnboardingContainerFragment) this);
    }
  }
}
