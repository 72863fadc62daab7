package com.solrolio.view.dialog.timezone;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import oh.e_2;
import oh.h_2;

import rh.b_2;

import timezone.SelectTimeZoneDialog_GeneratedInjector;

public abstract class Hilt_SelectTimeZoneDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
  /**
   * Volatile, so the unlocked null check in b() only sees a manager that another thread has fully
   * constructed and published.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  public Hilt_SelectTimeZoneDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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
    // With no host context this returns null, unless an earlier initializeComponentContext call
    // set disableGetContextFix.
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
   * The body runs once only. componentContext and disableGetContextFix are set together and never
   * cleared.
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
    // The flag is set before the injector runs, so injection happens at most once even though both
    // onAttach overloads try it. A throw from injection is not retried.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((SelectTimeZoneDialog_GeneratedInjector) this.b()).injectSelectTimeZoneDialog((SelectTimeZoneDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps super's inflater in a new h_2.a_2 and returns a clone bound to it.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This passes on the first attach, while componentContext is still null, or on reattach to the
    // same activity. It must run before initializeComponentContext fills that field.
    c4.a_2.a(componentContext == null || e_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((SelectTimeZoneDialog_GeneratedInjector) this.b()).injectSelectTimeZoneDialog((SelectTimeZoneDialog) this);
    }
  }
}
