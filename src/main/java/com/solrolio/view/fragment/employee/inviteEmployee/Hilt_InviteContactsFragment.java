package com.solrolio.view.fragment.employee.inviteEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.invite.InviteContactsListener;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

/**
 * Base for InviteContactsFragment: it supplies componentContext, builds the component lazily and
 * injects once on attach.
 */
public abstract class Hilt_InviteContactsFragment<VB extends R2.a_2> extends BaseFragment<VB>
    implements b_2 {
  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Null only while unattached with the flag false; once the flag is set, the cached
    // componentContext is returned even without a host.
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
    // Read before initComponentContext so the check compares with the earlier attach; on first
    // attach it is null and passes.
    h_2.a_2 wrappedContext = componentContext;
    c4.a_2.a(wrappedContext == null || e_2.c(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    // Set before injecting, so whichever onAttach overload runs second skips injection.
    if (!injected) {
      injected = true;
      InviteContactsListener inviteContactsFragment_GeneratedInjector =
          ((InviteContactsListener) (b()));
      // this must be an InviteContactsFragment and b() must implement InviteContactsListener, or
      // the casts throw ClassCastException.
      inviteContactsFragment_GeneratedInjector.injectInviteContactsFragment((InviteContactsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      InviteContactsListener inviteContactsFragment_GeneratedInjector =
          ((InviteContactsListener) (b()));
      inviteContactsFragment_GeneratedInjector.injectInviteContactsFragment((InviteContactsFragment) this);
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
   * Volatile so the double-checked creation in b() never exposes a half-built manager.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteContactsFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }
}
