/*
 * Injects the InviteEmployeeFragment subclass on attach by casting the component of a lazily built
 * FragmentComponentManager to InviteEmployeeListener and calling its injector once. Both onAttach
 * overloads first set up componentContext, a wrapper binding the host context to this fragment,
 * which getContext then returns in place of the plain context. The injected flag and the locked,
 * volatile componentManager are the shared state that keep injection and manager creation single.
 * Views inflated by the fragment get a wrapped inflater, and default ViewModels go through Hilt's
 * fragment factory.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InviteEmployeeFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: before the first attach super.getContext() is null and the flag is still false, so
    // callers get null rather than reaching initComponentContext with a null base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // The null check makes this idempotent; the wrapper and the flag are set together and stay for
    // the life of the instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when no componentContext exists yet or FragmentComponentManager.findActivity gives this same activity for it;
    // attaching to another activity fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    if (!injected) {
      injected = true;
      InviteEmployeeListener inviteEmployeeFragment_GeneratedInjector =
          ((InviteEmployeeListener) (generatedComponent()));
      inviteEmployeeFragment_GeneratedInjector.injectInviteEmployeeFragment((InviteEmployeeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Needed here as well as in the Activity overload, so an attach that reaches only this
    // overload still builds the wrapper and injects.
    initComponentContext();
    if (!injected) {
      injected = true;
      InviteEmployeeListener inviteEmployeeFragment_GeneratedInjector =
          ((InviteEmployeeListener) (generatedComponent()));
      inviteEmployeeFragment_GeneratedInjector.injectInviteEmployeeFragment((InviteEmployeeFragment) this);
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
    // Returns the component the manager holds; both onAttach overloads cast it to
    // InviteEmployeeListener before injecting.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * volatile lets the unlocked null check in generatedComponent see a fully built manager that
   * another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteEmployeeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
