/*
 * Connects a BasePagerChildFragment subclass to Hilt injection, with the pager view model type and
 * binding type left to the subclass. On attach the host context is wrapped together with this
 * fragment, and the component built by generatedComponent injects EnterOwnerNameFragment once.
 * That wrapper is what getContext returns and what layout inflation uses, while ViewModels come
 * from Hilt's fragment factory. Because inject casts this to EnterOwnerNameFragment, any other
 * subclass fails at attach with ClassCastException.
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

import app.auth.navigation.EnterOwnerNameInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.onboarding3.SlidePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

public abstract class Hilt_EnterOwnerNameFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding>
    extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  @Nullable
  public ContextWrapper componentContext;

  /**
   * Stays false until initComponentContext first runs, which is why getContext returns null before
   * the first attach.
   */
  public boolean disableGetContextFallback;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards both onAttach overloads, because one attach can run them both.
   */
  public boolean injected = false;

  public Hilt_EnterOwnerNameFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    // The raw cast leaves the inflater object unchanged and only adjusts its generic type for the
    // base constructor.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids taking the lock on every call; the second, inside the lock, keeps the
    // manager to a single instance.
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
    // Reaching initComponentContext here means either the host context is set or the wrapper
    // already exists, so it is never built from a missing context.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Ordered after super.onAttach, whose context initComponentContext wraps.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((EnterOwnerNameInjector) generatedComponent()).inject((EnterOwnerNameFragment) this);
    }
  }

  // Views are inflated with a context wrapper that carries this fragment.
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterOfSuper = super.onGetLayoutInflater(savedInstanceState);
    // The inflater from super is cloned instead of changed, so the wrapper affects only views this
    // fragment inflates.
    return layoutInflaterOfSuper.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflaterOfSuper, this));
  }

  public final void initComponentContext() {
    // Runs once per instance; later calls keep the wrapper and flag even after the host context
    // changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // An attach to a different activity than the one in componentContext fails here, which
    // surfaces a retained fragment.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    if (!injected) {
      injected = true;
      ((EnterOwnerNameInjector) generatedComponent()).inject((EnterOwnerNameFragment) this);
    }
  }
}
