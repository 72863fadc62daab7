/*
 * Connects a project-editing fragment to Hilt. A FragmentComponentManager is created lazily under
 * a lock and supplies the component used both to wrap the host context and to inject the fragment.
 * The first onAttach overload to run does both, once; the injected flag and the null check on
 * componentContext stop any repeat. Afterwards, getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all return Hilt-backed objects.
 */
package com.solrolio.view.fragment.addEditProject;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import projectedit.CreateEditProjectFragment_GeneratedInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Generic over the binding type CB; the onAttach casts require the instance to be a
 * CreateEditProjectFragment.
 */
public abstract class Hilt_CreateEditProjectFragment<CB extends ViewBinding> extends BaseCreateEditProjectFragment<CB> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  /**
   * Passes the three-argument binding inflater (LayoutInflater, parent ViewGroup, attach flag)
   * straight to BaseCreateEditProjectFragment.
   */
  public Hilt_CreateEditProjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends CB> bindingInflater) {
    super(bindingInflater);
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);;
        }
      }
    }
    // Calls after the first skip the lock entirely and return the manager's component.
    return this.componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: a detached fragment has a null super context. With disableGetContextFix false the
    // result is null; with it true the stored wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Replaces the default factory with the one DefaultViewModelFactories builds from this
    // fragment and super's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call with componentContext null builds the wrapper and reads the flag; the
      // host context must already be attached.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before injecting, so the Activity overload will not inject again for this
    // instance.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((CreateEditProjectFragment_GeneratedInjector) this.generatedComponent()).injectCreateEditProjectFragment((CreateEditProjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call builds a new ContextWrapper around super's inflater and returns a clone bound to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the activity must match the one found through the stored wrapper, or
    // this fails with the given message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((CreateEditProjectFragment_GeneratedInjector) this.generatedComponent()).injectCreateEditProjectFragment((CreateEditProjectFragment) this);
    }
  }
}
