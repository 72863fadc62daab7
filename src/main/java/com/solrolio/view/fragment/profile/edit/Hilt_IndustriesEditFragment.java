/*
 * Lets IndustriesEditFragment receive Dagger Hilt injection through
 * IndustriesEditFragmentInjector. The fragment component is created lazily and then kept, and the
 * host context is wrapped once after attach. Injection happens on the first onAttach call of
 * either overload. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all
 * route through Hilt helpers bound to this fragment.
 */
package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.IndustriesEditFragmentInjector;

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

public abstract class Hilt_IndustriesEditFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Null until ensureContextWrapper runs after attach, then kept for the life of the instance.
     * Its presence tells onAttach(Activity) that an attach already happened.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after super.getContext() turns null.
     */
    public boolean contextResolved;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so it stays true even if inject throws.
     */
    public boolean injected = false;

    public Hilt_IndustriesEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. The volatile modifier on componentManager is
        // what lets the unlocked first read see a complete manager.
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
        if (super.getContext() == null && !contextResolved) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass's default factory to delegate to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, the earliest point at which super.getContext() is set for the
        // wrapper.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts fail with ClassCastException unless the component implements
            // IndustriesEditFragmentInjector and this is an IndustriesEditFragment.
            IndustriesEditFragmentInjector industriesEditFragmentInjector = (IndustriesEditFragmentInjector) generatedComponent();
            industriesEditFragmentInjector.inject((IndustriesEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Does nothing after the first call. Calling it before attach would pass the null
        // super.getContext() to createContextWrapper.
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper, so a wrapper built by this same call cannot
        // satisfy the check.
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Null wrapper means first attach; otherwise FragmentComponentManager.findActivity of it must be this very activity, else
        // the check fails with the message.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            IndustriesEditFragmentInjector injector = (IndustriesEditFragmentInjector) generatedComponent();
            injector.inject((IndustriesEditFragment) this);
        }
    }
}
