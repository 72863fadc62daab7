/*
 * Connects a view-binding fragment to Hilt injection for LaunchPointFragment. On attach it wraps
 * the host context once and then, at most once per instance, has the lazily built fragment
 * component inject the fragment. getContext and onGetLayoutInflater hand out that wrapped context,
 * and the default ViewModel factory is routed through Hilt's fragment factory. The subclass must
 * be LaunchPointFragment and the component a LaunchPointComponent, or the injection casts throw
 * ClassCastException.
 */
package com.solrolio.view.fragment.launchPoint;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import launchpoint.LaunchPointComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LaunchPointFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager {

  /**
   * Created lazily by generatedComponent; volatile so the double-checked lock there publishes a
   * fully built manager to other threads.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentManager;

  public boolean disableContextWrapper;

  /**
   * Set before inject and never cleared, so whichever onAttach overload runs first injects and
   * every later attach skips it.
   */
  public boolean injected = false;

  public Hilt_LaunchPointFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> factory) {
    super(factory);
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    // The flag can only be true once initializeComponentContext has run, so when the host context
    // is gone this still returns the first wrapper.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Inject only once per instance
    if (!injected) {
      injected = true;
      ((LaunchPointComponent) generatedComponent()).inject((LaunchPointFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper built from the inflater's own context, so views inflated through
    // it get the wrapped context instead of the bare one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the wrapped context on first use
  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext so the check compares against a wrapper from an
    // earlier attach; on the first attach it is null and the check passes.
    ContextWrapper componentManager = this.componentManager;
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((LaunchPointComponent) generatedComponent()).inject((LaunchPointFragment) this);
    }
  }
}
