/*
 * Handles Dagger Hilt setup for UserNameEditFragment. It keeps a lazily built, lock-guarded
 * component manager and a context wrapper made once after attach. It injects the fragment once
 * through UserNameEditFragmentInjector on the first onAttach. The fragment's context, layout
 * inflater and default ViewModel factory are all replaced by Hilt versions bound to this fragment.
 */
package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.UserNameEditFragmentInjector;

import androidx.viewbinding.ViewBinding;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UserNameEditFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach. Afterwards it is the only context getContext returns, unless
     * the host context is gone and contextResolved is false.
     */
    public ContextWrapper contextWrapper;
    public boolean contextResolved;
    /**
     * Written under componentLock but read without it, which is why it is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_UserNameEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // After the first successful call, every call takes the unlocked path and returns the same
        // manager's component.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before onAttach both checks hold, so null comes back rather than a wrapper
        // around a missing context.
        if (super.getContext() == null && !contextResolved) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException unless the component implements
            // UserNameEditFragmentInjector. The next line likewise needs this to be a
            // UserNameEditFragment.
            UserNameEditFragmentInjector userNameEditFragmentInjector = (UserNameEditFragmentInjector) generatedComponent();
            userNameEditFragmentInjector.inject((UserNameEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Read after attach; before attach this would be null.
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A first attach finds no wrapper and passes. A later attach passes only if findActivity
        // on the kept wrapper returns this same activity.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            UserNameEditFragmentInjector injector = (UserNameEditFragmentInjector) generatedComponent();
            injector.inject((UserNameEditFragment) this);
        }
    }
}
