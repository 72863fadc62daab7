package com.solrolio.view.fragment.employee.selectEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

import talnelia.args.SelectEmployeeFragmentComponent;

/**
 * Base for SelectEmployeeFragment; subclasses get componentContext and one-time injection on
 * attach.
 */
public abstract class Hilt_SelectEmployeeFragment<VB extends R2.a_2> extends BaseFragment<VB>
    implements b_2 {
  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // With the flag false this mirrors the host: null before attach and after detach. With it
    // true, the cached componentContext is returned regardless.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new h_2.a_2(super.getContext(), this);
      // Computed once, from the host context present when componentContext is first built.
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2.a_2 wrappedContext = componentContext;
    // Passes when no componentContext exists yet or e_2.c gives this same activity, so reattaching
    // to another activity fails.
    c4.a_2.a(wrappedContext == null || e_2.c(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    if (!injected) {
      injected = true;
      SelectEmployeeFragmentComponent selectEmployeeFragment_GeneratedInjector =
          ((SelectEmployeeFragmentComponent) (b()));
      selectEmployeeFragment_GeneratedInjector.injectSelectEmployeeFragment((SelectEmployeeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Set before injecting, so whichever overload runs second skips it.
    if (!injected) {
      injected = true;
      SelectEmployeeFragmentComponent selectEmployeeFragment_GeneratedInjector =
          ((SelectEmployeeFragmentComponent) (b()));
      selectEmployeeFragment_GeneratedInjector.injectSelectEmployeeFragment((SelectEmployeeFragment) this);
    }
  }

  // Returns the generated component; the component manager is created once under the lock.
  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SelectEmployeeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Only views inflated through this fragment get the new context; the superclass inflater is
    // unchanged.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }
}
