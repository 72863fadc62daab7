/*
 * Prepares OwnerEmailEditFragment for Dagger Hilt. It owns the fragment's component manager, wraps
 * the host context after attach, and injects the fragment through OwnerEmailEditFragmentInjector
 * on the first attach. Later requests for the context, inflater and ViewModel factory all go
 * through wrappers or factories tied to this fragment.
 */
package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.OwnerEmailEditFragmentInjector;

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

public abstract class Hilt_OwnerEmailEditFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Set once by ensureContextWrapper and never cleared, so the same wrapper is returned for the
     * life of the instance.
     */
    public ContextWrapper contextWrapper;
    public boolean contextResolved;
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for creating componentManager. It is final so that all threads lock the same object.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OwnerEmailEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // Fast path: no locking once the manager exists. The second null check inside the lock
        // ensures only one manager is ever assigned.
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
        // Returns null before attach. It also returns null after detach, unless the fix flag read
        // in ensureContextWrapper was true.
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
        // The flag prevents a second injection if both onAttach overloads run during one attach.
        if (!injected) {
            injected = true;
            OwnerEmailEditFragmentInjector ownerEmailEditFragmentInjector = (OwnerEmailEditFragmentInjector) generatedComponent();
            ownerEmailEditFragmentInjector.inject((OwnerEmailEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the superclass's inflater untouched and returns a copy bound to a
        // new fragment wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            // The wrapper and this flag are set together, under the same null check.
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // checkState throws when this fragment was attached before to a different activity, which
        // is found by calling findActivity on the kept wrapper.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OwnerEmailEditFragmentInjector injector = (OwnerEmailEditFragmentInjector) generatedComponent();
            injector.inject((OwnerEmailEditFragment) this);
        }
    }
}
