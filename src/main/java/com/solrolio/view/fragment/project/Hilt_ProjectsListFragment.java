/*
 * Adds Hilt dependency injection to a BaseFragment whose concrete subclass must be
 * ProjectsListFragment, because the injector call casts this to that type. When either onAttach
 * overload runs, initComponentContext builds a component ContextWrapper once. generatedComponent
 * then lazily creates a FragmentComponentManager, and its component injects the fragment. The
 * injected flag makes sure this happens only once. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.solrolio.view.fragment.project;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.project.ProjectsListFragmentInjector;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProjectsListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  // Created lazily under componentManagerLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  /**
   * Set only when componentContext is first built. Until then it is false, so getContext returns
   * null whenever the base context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Both onAttach overloads share this flag, so whichever runs first injects and the other skips
   * injection.
   */
  public boolean injected = false;

  public Hilt_ProjectsListFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    // The raw Function3 cast only restates the generic type. The binding inflater reaches
    // BaseFragment unchanged.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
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
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      injected = true;
      ((ProjectsListFragmentInjector) generatedComponent()).injectProjectsListFragment((ProjectsListFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a Hilt context wrapper so views inflated by this fragment get a
    // context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // If the fix is not disabled, a fragment without a base context reports null. If it is
    // disabled, the cached wrapper is returned even when the base context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazy in case getContext is called before onAttach.
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // This check runs before initComponentContext, so a wrapper kept from an earlier attach is
    // compared against the new activity rather than reused unchecked.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ProjectsListFragmentInjector) generatedComponent()).injectProjectsListFragment((ProjectsListFragment) this);
    }
  }
}
