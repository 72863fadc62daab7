/*
 * Adds Hilt injection to a BaseFragment whose concrete subclass must be SelectProjectFragment,
 * since the injector call casts this to it. Either onAttach overload first runs
 * initComponentContext, which builds the component ContextWrapper once. It then calls
 * generatedComponent, which lazily creates one FragmentComponentManager whose component injects
 * the fragment. The injected flag prevents repeat injection. getContext and onGetLayoutInflater
 * return Hilt-wrapped contexts, and getDefaultViewModelProviderFactory wraps the base factory
 * through DefaultViewModelFactories.
 */
package com.solrolio.view.fragment.project;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.project.SelectProjectFragmentInjector;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectProjectFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  // Created lazily under componentManagerLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  /**
   * Stays false until initComponentContext reads it from FragmentGetContextFix. Before that,
   * getContext returns null whenever the base context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads, so whichever runs first injects and the other does nothing
   * more.
   */
  public boolean injected = false;

  public Hilt_SelectProjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Lazily creates the component manager for this fragment and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // The volatile field plus the recheck inside the lock make sure concurrent callers share a
    // single FragmentComponentManager instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Returns the component of the shared manager, so repeated calls use the same
    // FragmentComponentManager.
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      // The flag is set before the injector is called, so a second attach through either overload
      // cannot inject twice.
      injected = true;
      ((SelectProjectFragmentInjector) generatedComponent()).injectSelectProjectFragment((SelectProjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a Hilt context wrapper gives views inflated by this fragment a
    // context bound to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a fragment that has no base context reports null. With it disabled,
    // the wrapper cached earlier is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory goes to DefaultViewModelFactories.getFragmentFactory, and the result
    // is the default factory for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazy in case getContext is called before onAttach.
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both the wrapper and this flag come from super.getContext() and are set only once, because
      // componentContext is never cleared here.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // This passes on first attach, or when FragmentComponentManager.findActivity of the stored wrapper equals this activity.
    // Reattaching to another activity trips it.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The wrapper is created after the activity check, so on a first attach the check sees null,
    // and on later attaches it validates the previously built wrapper.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SelectProjectFragmentInjector) generatedComponent()).injectSelectProjectFragment((SelectProjectFragment) this);
    }
  }
}
