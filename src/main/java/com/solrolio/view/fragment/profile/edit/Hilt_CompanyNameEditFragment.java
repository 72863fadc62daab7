/*
 * Gives CompanyNameEditFragment its Dagger Hilt fragment component and member injection. The
 * component manager is made lazily under a lock, and the fragment's context is wrapped once after
 * attach. Either onAttach overload injects the fragment, but only on the first call. The default
 * ViewModel factory is replaced by Hilt's fragment factory, with the superclass factory passed in
 * as its delegate.
 */
package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.CompanyNameEditFragmentInjector;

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

public abstract class Hilt_CompanyNameEditFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext returns
     * the wrapper even after super.getContext() is null.
     */
    public boolean contextResolved;
    /**
     * volatile so that a manager published inside the lock is fully visible to readers that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CompanyNameEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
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
        // Null is returned only when the host context is gone and the fix flag was not set.
        if (super.getContext() == null && !contextResolved) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before inject runs, so a second attach, or the other overload, will not
        // inject again.
        if (!injected) {
            injected = true;
            CompanyNameEditFragmentInjector companyNameEditFragmentInjector = (CompanyNameEditFragmentInjector) generatedComponent();
            companyNameEditFragmentInjector.inject((CompanyNameEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater instead of reusing contextWrapper, so
        // inflated views get a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Idempotent: the first call after attach builds the wrapper and reads the flag, and later
     * calls do nothing. Before attach, super.getContext() is null.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet. It also passes when the kept
        // wrapper leads back to this same activity. Attaching to another activity fails.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CompanyNameEditFragmentInjector injector = (CompanyNameEditFragmentInjector) generatedComponent();
            injector.inject((CompanyNameEditFragment) this);
        }
    }
}
