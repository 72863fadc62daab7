package com.solrolio.view.fragment.employee.inviteEmployee;

import app.invite.InviteEmployeeListener;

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

/**
 * Base for InviteEmployeeFragment; subclasses get componentContext and are injected once, on first
 * attach.
 */
public abstract class Hilt_InviteEmployeeFragment<VB extends R2.a_2> extends BaseFragment<VB>
    implements b_2 {
  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // With the flag false this tracks the host: null before attach and after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new h_2.a_2(super.getContext(), this);
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2.a_2 wrappedContext = componentContext;
    // Passes when no componentContext exists yet or e_2.c gives this same activity for it;
    // attaching to another activity fails.
    c4.a_2.a(wrappedContext == null || e_2.c(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    // injected is never reset, so an instance is injected at most once.
    if (!injected) {
      injected = true;
      InviteEmployeeListener inviteEmployeeFragment_GeneratedInjector =
          ((InviteEmployeeListener) (b()));
      inviteEmployeeFragment_GeneratedInjector.injectInviteEmployeeFragment((InviteEmployeeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      InviteEmployeeListener inviteEmployeeFragment_GeneratedInjector =
          ((InviteEmployeeListener) (b()));
      inviteEmployeeFragment_GeneratedInjector.injectInviteEmployeeFragment((InviteEmployeeFragment) this);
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

  /**
   * Volatile makes b()'s unlocked null test see a fully constructed manager.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteEmployeeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the superclass inflater untouched; only views inflated here get the
    // new context.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }
}
