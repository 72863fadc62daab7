package com.solrolio.view.fragment.employee.inviteEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.invite.InviteLinkListener;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

/**
 * Base for InviteLinkFragment; its constructor takes its own inflater type instead of a Function3.
 */
public abstract class Hilt_InviteLinkFragment<VB extends R2.a_2> extends BaseFragment<VB>
    implements b_2 {
  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Null only when unattached and the flag is false; otherwise componentContext is created if
    // needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new h_2.a_2(super.getContext(), this);
      // Derived from the same first host context and never recomputed.
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2.a_2 wrappedContext = componentContext;
    c4.a_2.a(wrappedContext == null || e_2.c(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    if (!injected) {
      // Set before injecting, so neither overload injects twice.
      injected = true;
      InviteLinkListener inviteLinkFragment_GeneratedInjector =
          ((InviteLinkListener) (b()));
      inviteLinkFragment_GeneratedInjector.injectInviteLinkFragment((InviteLinkFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      InviteLinkListener inviteLinkFragment_GeneratedInjector =
          ((InviteLinkListener) (b()));
      inviteLinkFragment_GeneratedInjector.injectInviteLinkFragment((InviteLinkFragment) this);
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
   * Volatile so b()'s unlocked first check sees a fully constructed manager.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteLinkFragment(
      InviteLinkFragment.InviteLinkFragmentInflater bindingInflater) {
    // InviteLinkFragmentInflater must be a Function3 at runtime or this cast throws; the cast to
    // VB is unchecked.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get componentContext-style context, not the raw host.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }
}
