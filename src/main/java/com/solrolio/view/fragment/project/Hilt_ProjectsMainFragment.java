/*
 * Adds Hilt injection to a BaseFragment whose concrete subclass must be ProjectsMainFragment,
 * since the injector call casts this to that type. Attaching builds the component ContextWrapper
 * once through initComponentContext. It then asks generatedComponent, which lazily creates one
 * FragmentComponentManager, for the component that injects the fragment. The injected flag limits
 * this to a single injection across both onAttach overloads. getContext, onGetLayoutInflater and
 * the default ViewModel factory all return Hilt-wrapped versions of what the base fragment
 * provides.
 */
package com.solrolio.view.fragment.project;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.project.ProjectsMainFragmentInjector;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProjectsMainFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  // Created lazily under componentManagerLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * The flag is set before the injector call, so a second onAttach, through either overload, finds
   * it true and does not inject again.
   */
  public boolean injected = false;

  public Hilt_ProjectsMainFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Lazily creates the component manager for this fragment and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Returns the component held by the shared manager, so every caller gets the component of the
    // same FragmentComponentManager.
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      injected = true;
      ((ProjectsMainFragmentInjector) generatedComponent()).injectProjectsMainFragment((ProjectsMainFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapper built around the original inflater, so inflated views
    // resolve Hilt bindings through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Before initComponentContext has run, disableGetContextFix is false, so this returns null
    // until the fragment has a base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories.getFragmentFactory, which
    // returns the factory used by default for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazy in case getContext is called before onAttach.
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both the wrapper and the flag come from super.getContext() and are computed once, since
      // componentContext is never reset to null in this class.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // This holds on first attach, while componentContext is null. On any later attach it holds
    // only if FragmentComponentManager.findActivity of the stored wrapper is this same activity.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ProjectsMainFragmentInjector) generatedComponent()).injectProjectsMainFragment((ProjectsMainFragment) this);
    }
  }
}
