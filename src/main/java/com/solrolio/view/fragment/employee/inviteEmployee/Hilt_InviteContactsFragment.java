/*
 * Gives the InviteContactsFragment subclass its dependencies through Hilt when it attaches to a
 * host. A FragmentComponentManager is created lazily under a lock, its component is cast to
 * InviteContactsListener, and the injected flag keeps injection to one call per instance.
 * getContext and the layout inflater both hand out wrappers that tie the host context to this
 * fragment; the one in componentContext is built on first attach and kept. The default ViewModel
 * factory is routed through Hilt's fragment factory with BaseFragment's factory as its delegate.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InviteContactsFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Returns null before attach or, while the flag is false, after detach; the flag becomes true
    // only in the same step that sets componentContext, so with it on a detached fragment keeps
    // getting the wrapper from its last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Acts only on the first call, because componentContext is never cleared here; the flag is
    // read from the base context of that call.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initComponentContext, so on first attach this is null and on any later one it is
    // the wrapper from the first.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    // Set before the injector runs, so if both onAttach overloads run during one attach only the
    // first one injects.
    if (!injected) {
      injected = true;
      InviteContactsListener inviteContactsFragment_GeneratedInjector =
          ((InviteContactsListener) (generatedComponent()));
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
          ((InviteContactsListener) (generatedComponent()));
      inviteContactsFragment_GeneratedInjector.injectInviteContactsFragment((InviteContactsFragment) this);
    }
  }

  // Returns the generated component; the component manager is created once under the lock.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteContactsFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
