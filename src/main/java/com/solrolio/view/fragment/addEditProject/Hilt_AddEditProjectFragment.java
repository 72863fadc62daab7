/*
 * Prepares a location-aware fragment for Hilt. It lazily builds a FragmentComponentManager, wraps
 * the host context with it once, and injects the fragment on the first of the two onAttach
 * overloads to run. getContext returns that wrapper, inflaters are cloned into fresh wrappers, and
 * the default ViewModel factory is replaced by Hilt's. It also exposes the base fragment's
 * location view model as its BaseViewModel.
 */
package com.solrolio.view.fragment.addEditProject;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import projectedit.AddEditProjectFragment_GeneratedInjector;

import com.solrolio.view.fragment.base.BaseLocationFragment;

import kotlin.jvm.functions.Function3;

import app.onboarding3.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Generic over the binding type; the casts in onAttach require the concrete instance to be an
 * AddEditProjectFragment.
 */
public abstract class Hilt_AddEditProjectFragment<VB extends ViewBinding> extends BaseLocationFragment<VB> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  /**
   * The three-argument inflater takes a LayoutInflater, a parent ViewGroup and an attach flag, and
   * is forwarded unchanged to BaseLocationFragment.
   */
  public Hilt_AddEditProjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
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
    return this.componentManager.generatedComponent();
  }

  // Delegates to the base fragment.
  @Override
  @NotNull
  public BaseViewModel getViewModel() {
    // Callers of getViewModel receive whatever get_locationViewModel returns, typed as
    // BaseViewModel.
    return get_locationViewModel();
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix active (flag false) null is
    // returned; with it disabled, the wrapper built earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModel creation goes through DefaultViewModelFactories, built from this fragment and
    // super's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Runs once, while componentContext is null. Later calls leave both the wrapper and the flag
      // as first computed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Shared guard with the Activity overload; the flag is set before injection, so a repeated
    // attach does not inject twice.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((AddEditProjectFragment_GeneratedInjector) this.generatedComponent()).injectAddEditProjectFragment((AddEditProjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps super's inflater in a new ContextWrapper on every call and returns a clone in that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, while componentContext is null. Afterwards, attaching to an
    // activity other than the one behind the stored wrapper fails with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((AddEditProjectFragment_GeneratedInjector) this.generatedComponent()).injectAddEditProjectFragment((AddEditProjectFragment) this);
    }
  }
}
