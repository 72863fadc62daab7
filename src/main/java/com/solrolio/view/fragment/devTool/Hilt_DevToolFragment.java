/*
 * Sits between BaseFragment and DevToolFragment and connects the fragment to Hilt. On first attach
 * it wraps the host context with the fragment's component and injects the fragment's fields.
 * generatedComponent builds the component manager on first use. getContext and onGetLayoutInflater
 * return contexts wrapped around this fragment, and Hilt's factory supplies view models.
 * contextWrapperReady holds whether the getContext fix is disabled, and it decides whether a
 * detached fragment still returns the wrapper.
 */
package com.solrolio.view.fragment.devTool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;


import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Only DevToolFragment may extend this class, because injection casts this to DevToolFragment.
 */
public abstract class Hilt_DevToolFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  /**
   * Serializes the one-time creation of componentManager in generatedComponent.
   */
  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  /**
   * Made once from the first host context and reused. onAttach(Activity) checks that later
   * attaches are to the same activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set before the injector call, so injection runs once per instance even when both onAttach
   * overloads run.
   */
  public boolean injected = false;

  public Hilt_DevToolFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /** @return the component */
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
  public final Context getContext() {
    // Returns null only with no host context and contextWrapperReady false. Otherwise it returns
    // the wrapper, made now if needed.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores whether the getContext fix is disabled, which is what getContext tests.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // With an activity host, super.onAttach(context) has already run onAttach(Activity) and
    // injected, so this is skipped.
    if (!injected) {
      injected = true;
      ((DevToolFragment_GeneratedInjector) generatedComponent()).injectDevToolFragment((DevToolFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper around the inflater's context on each call, so inflated views get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // Throws IllegalStateException when the fragment is reattached to a different activity, since
    // the cached wrapper and injected fields belong to the first.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DevToolFragment_GeneratedInjector) generatedComponent()).injectDevToolFragment((DevToolFragment) this);
    }
  }
}
