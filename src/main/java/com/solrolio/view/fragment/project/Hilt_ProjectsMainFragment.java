package com.solrolio.view.fragment.project;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.project.ProjectsMainFragmentInjector;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

public abstract class Hilt_ProjectsMainFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {
  // Created lazily under componentManagerLock.
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ProjectsMainFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Lazily creates the component manager for this fragment and returns its component.
   */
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
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      injected = true;
      ((ProjectsMainFragmentInjector) b()).injectProjectsMainFragment((ProjectsMainFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater on every call. The inflater from super is left
    // unchanged, and views inflated through the clone get the wrapper built for this fragment.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazy in case getContext is called before onAttach.
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          new h_2.a_2(super.getContext(), this);
      // The flag is read only once, from the context present when the wrapper is first built.
      // Later attaches do not recompute it because componentContext is already non-null.
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2.a_2 wrapper = componentContext;
    // This holds on first attach, while componentContext is null. On any later attach it holds
    // only if e_2.c of the stored wrapper is this same activity.
    c4.a_2.a(wrapper == null
            || e_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ProjectsMainFragmentInjector) b()).injectProjectsMainFragment((ProjectsMainFragment) this);
    }
  }
}
