package com.solrolio.view.fragment.company;

import BindingContracts.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import managers.ComponentHolder;
import managers.ComponentManager;

import workingschedule.SetupScheduleComponent;

import providers.ComponentProvider;

import contexts.ContextUtils;

import viewmodels.ViewModelFactories;

/**
 * Only SetupCompanyWorkingScheduleFragment may extend this. Injection casts this to it.
 */
public abstract class Hilt_SetupCompanyWorkingScheduleFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentProvider {

  public ComponentHolder.FragmentContextWrapper componentContext;
  /**
   * Volatile pairs with the lock for lazy, single creation.
   */
  public volatile ComponentManager componentManagerCache;

  public boolean disableGetContext;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SetupCompanyWorkingScheduleFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock in case another thread created it first.
        if (componentManagerCache == null) {
          componentManagerCache = new ComponentManager(this);
        }
      }
    }
    return componentManagerCache.componentManager();
  }

  @Override
  public final Context getContext() {
    // Null while detached, unless disableGetContext came out true at first attach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper set up before injection so injected code calling getContext() sees it.
    initComponentContext();
    if (!injected) {
      // Set before injecting, so repeated or overlapping attach callbacks inject once. A throwing
      // injection is not retried.
      injected = true;
      ((SetupScheduleComponent) componentManager()).injectSetupSchedule(
          (SetupCompanyWorkingScheduleFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new ComponentHolder.FragmentContextWrapper(layoutInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Goes to super.getContext() because getContext() here would recurse into this method.
      componentContext = new ComponentHolder.FragmentContextWrapper(super.getContext(), this);
      disableGetContext = ContextUtils.shouldDisableGetContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    AppLogger.requireState(
        componentContext == null || ComponentManager.unwrap(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Follows the check, which compares a wrapper from an earlier attach with the new activity.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SetupScheduleComponent) componentManager()).injectSetupSchedule(
          (SetupCompanyWorkingScheduleFragment) this);
    }
  }
}
