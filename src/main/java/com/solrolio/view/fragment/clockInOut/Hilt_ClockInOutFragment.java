/*
 * Connects ClockInOutFragment to Hilt. Either onAttach overload creates the context wrapper and
 * injects the concrete subclass through ClockInOutFragmentComponent, at most once per instance.
 * The component comes from a FragmentComponentManager built lazily on first request. getContext
 * and onGetLayoutInflater expose wrapped contexts so code using them reaches this fragment's
 * component.
 */
package com.solrolio.view.fragment.clockInOut;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import clockinout.ClockInOutFragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ClockInOutFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  /**
   * Serves only to guard the one-time creation of componentManager; once the manager exists,
   * readers rely on the volatile field and never lock.
   */
  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_ClockInOutFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /** @return the component */
  @Override
  public final Object generatedComponent() {
    // The outer check keeps steady-state calls lock-free, and the inner check stops two threads
    // that both saw null from each creating a manager.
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
    // If the host context is null and contextWrapperReady is false, the result is null. In every
    // other case the wrapper is created if needed and returned.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the view models it knows and delegates the rest to the factory
    // inherited from BaseFragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // A true result lets getContext keep returning the wrapper after the host context is gone.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Setting the flag before the injection call prevents a nested or second attach from injecting
    // again. The cast fails with ClassCastException unless this is a ClockInOutFragment.
    if (!injected) {
      injected = true;
      ((ClockInOutFragmentComponent) generatedComponent()).injectClockInOutFragment((ClockInOutFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // Reattaching to a different activity while the old wrapper is still cached throws
    // IllegalStateException.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ClockInOutFragmentComponent) generatedComponent()).injectClockInOutFragment((ClockInOutFragment) this);
    }
  }
}
