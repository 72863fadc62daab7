package com.solrolio.view.fragment.addEditProject;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import projectedit.CreateEditProjectFragment_GeneratedInjector;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

public abstract class Hilt_CreateEditProjectFragment<CB extends a_2> extends BaseCreateEditProjectFragment<CB> implements b_2 {
  /**
   * Volatile, so the unlocked read in b() never sees a partly constructed manager.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  public Hilt_CreateEditProjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends CB> bindingInflater) {
    super(bindingInflater);
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);;
        }
      }
    }
    return this.componentManager.b();
  }

  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Returns null while detached, unless disableGetContextFix is set. Otherwise componentContext
    // is created if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs once. componentContext and disableGetContextFix are assigned together and kept from then
   * on.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new h_2.a_2(super.getContext(), this);
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Set before injecting, so injection happens at most once across the two onAttach overloads
    // and is not retried after a throw.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((CreateEditProjectFragment_GeneratedInjector) this.b()).injectCreateEditProjectFragment((CreateEditProjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call builds a new h_2.a_2 around super's inflater and returns a clone bound to it.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This accepts the first attach, while componentContext is null, or a reattach to the same
    // activity. It must precede initializeComponentContext.
    c4.a_2.a(componentContext == null || e_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((CreateEditProjectFragment_GeneratedInjector) this.b()).injectCreateEditProjectFragment((CreateEditProjectFragment) this);
    }
  }
}
