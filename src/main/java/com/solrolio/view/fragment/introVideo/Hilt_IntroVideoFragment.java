package com.solrolio.view.fragment.introVideo;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import introvideoinjection.IntroVideoFragment_GeneratedInjector;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;
import rh.b_2;

/**
 * Subclasses must be IntroVideoFragment; both onAttach paths cast this to it.
 */
public abstract class Hilt_IntroVideoFragment<VB extends a_2>
    extends BaseFragment<VB> implements b_2 {
  public h_2.a_2 contextWrapper;

  public boolean hasBaseContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_IntroVideoFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bind) {
    super(bind);
  }

  @Override
  public final Object b() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The field is volatile, so a thread skipping the lock never sees a half-built object;
          // it is created once per fragment.
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final Context getContext() {
    // Null only while detached with hasBaseContext false; otherwise the first wrapper is returned,
    // kept even after detach.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Set before injecting, so injection runs once across both onAttach overloads and repeat
      // attaches, with no retry if it throws.
      injected = true;
      ((IntroVideoFragment_GeneratedInjector) b()).inject(((IntroVideoFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new h_2.a_2(super.getContext(), this);
      hasBaseContext = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper so the check sees the previous attach; afterwards it would
    // never be null.
    h_2.a_2 wrapper = contextWrapper;
    c4.a_2.a(wrapper == null || e_2.c(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((IntroVideoFragment_GeneratedInjector) b()).inject(((IntroVideoFragment) this));
    }
  }
}
