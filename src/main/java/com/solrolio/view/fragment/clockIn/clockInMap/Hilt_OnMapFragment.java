/*
 * Connects a view-binding fragment to MapFragmentComponent so its members are supplied before use.
 * Attaching creates a context wrapper once, then casts the instance to OnMapFragment and hands it
 * to injectMap, with the injected flag limiting this to the first attach. A lazily built
 * FragmentComponentManager, created under componentManagerLock, supplies the component. The
 * wrapper is reused by getContext and the layout inflater, and the default view-model factory is
 * routed through DefaultViewModelFactories.
 */
package com.solrolio.view.fragment.clockIn.clockInMap;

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

import clockinmap.MapFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnMapFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
    GeneratedComponentManager<Object> {

  /**
   * Created on first initComponentContext and kept for the fragment's lifetime in this class; the
   * re-attach check compares its activity with the new one.
   */
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManagerCache;

  /**
   * Read by getContext before any attach, when it is still false, and fixed from the host context
   * the moment the wrapper is made.
   */
  public boolean disableGetContext;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OnMapFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    // Passes the inflate function straight to BaseFragment.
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
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A null base context yields null only while the flag is false; otherwise the stored wrapper
    // is returned.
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
    // Whichever onAttach runs first performs injection; the cast throws ClassCastException if this
    // instance is not an OnMapFragment.
    if (!injected) {
      injected = true;
      ((MapFragmentComponent) generatedComponent()).injectMap(
          (OnMapFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned rather than changed, so the superclass inflater keeps its own
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the same host context as the wrapper, so both fields describe one attach.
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
    // Must follow the check: creating the wrapper first would make the first-attach case compare
    // against itself.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MapFragmentComponent) generatedComponent()).injectMap(
          (OnMapFragment) this);
    }
  }
}
