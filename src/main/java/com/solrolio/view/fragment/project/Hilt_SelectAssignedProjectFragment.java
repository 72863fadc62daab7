/*
 * Adds Hilt injection to a BaseFragment whose concrete subclass must be
 * SelectAssignedProjectFragment, because injection casts this to that type. On attach,
 * initComponentContext creates the component ContextWrapper once. generatedComponent lazily builds
 * a single FragmentComponentManager, and the component it returns injects the fragment. The
 * injected flag stops a second injection. getContext and onGetLayoutInflater expose the wrapped
 * context, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package com.solrolio.view.fragment.project;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.project.SelectAssignedProjectFragmentInjector;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectAssignedProjectFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  // Created lazily under componentManagerLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Both onAttach overloads read and set this flag, so the injector runs at most once per fragment
   * instance.
   */
  public boolean injected = false;

  public Hilt_SelectAssignedProjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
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
    // Delegates to the single FragmentComponentManager, so all callers receive the component of
    // that same manager.
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      // The flag is set before injecting, so any later attach, through either overload, skips
      // injection.
      injected = true;
      ((SelectAssignedProjectFragmentInjector) generatedComponent()).injectSelectAssignedProjectFragment((SelectAssignedProjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a Hilt context wrapper, so views inflated here see this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // A null base context yields null unless the fix flag was read as disabled. In that case the
    // cached wrapper is returned even without a base context.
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
      // This is read once, together with building the wrapper. Later changes to the base context
      // do not refresh either value.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The activity check comes before initComponentContext, so an existing wrapper from a previous
    // attach is validated against the new activity.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SelectAssignedProjectFragmentInjector) generatedComponent()).injectSelectAssignedProjectFragment((SelectAssignedProjectFragment) this);
    }
  }
}
