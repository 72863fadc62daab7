/*
 * Connects a BasePagerChildFragment subclass, typed by its pager view model and its view binding,
 * to Hilt injection. Attaching builds a context wrapper tied to this fragment and then injects
 * EnterOwnerContactInfoFragment through the lazily created component, at most once per instance.
 * getContext and the layout inflater hand out the wrapper, and ViewModel creation goes through
 * Hilt's fragment factory. The inject calls cast this to EnterOwnerContactInfoFragment, so that
 * must be the subclass.
 */
package com.solrolio.view.fragment.auth.createCompany;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.solrolio.view.fragment.base.BasePagerChildFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.auth.navigation.EnterOwnerContactInfoInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.onboarding3.SlidePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

public abstract class Hilt_EnterOwnerContactInfoFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding>
    extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, and after that kept for the life of this instance.
   */
  @Nullable
  public ContextWrapper componentContext;

  public boolean disableGetContextFallback;

  /**
   * Created on first use by generatedComponent, under componentManagerLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_EnterOwnerContactInfoFragment(
    Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    // Casting through the raw Function3 changes only the static type; the same inflater object
    // reaches the base class.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    // Without the locked second check, two threads could each create a manager and be handed
    // different components.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns null while detached, unless the fallback to the wrapped context is disabled.
  @Override
  @Nullable()
  public final Context getContext() {
    // Once the wrapper exists and the flag is true, a detached fragment returns that wrapper
    // instead of null.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's default factory is passed to Hilt's fragment factory, which
    // ViewModelProvider then uses for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the wrapper wraps a context that is already set.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((EnterOwnerContactInfoInjector) generatedComponent()).inject((EnterOwnerContactInfoFragment) this);
    }
  }

  // Views are inflated with a context wrapper that carries this fragment.
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterOfSuper = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflaterOfSuper.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflaterOfSuper, this));
  }

  public final void initComponentContext() {
    // Both the wrapper and the flag come from the same super.getContext() call pattern and are set
    // together only on the first run.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // If componentContext was made for an earlier activity, findActivity returns that activity and
    // the check fails instead of reusing the old component.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    // This guard matches the one in the Context overload, so whichever overload runs first does
    // the only injection.
    if (!injected) {
      injected = true;
      ((EnterOwnerContactInfoInjector) generatedComponent()).inject((EnterOwnerContactInfoFragment) this);
    }
  }
}
