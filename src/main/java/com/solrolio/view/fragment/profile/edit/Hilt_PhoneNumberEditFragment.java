/*
 * Connects PhoneNumberEditFragment to Dagger Hilt. Attach builds a wrapper around the host context
 * and, on the first call only, injects the fragment through the PhoneNumberEditFragmentInjector
 * taken from a lazily built component. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater onto a new one. ViewModels come from Hilt's fragment factory wrapping the
 * superclass default.
 */
package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.PhoneNumberEditFragmentInjector;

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

public abstract class Hilt_PhoneNumberEditFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Wrapper handed out by getContext. It is built from super.getContext(), so it stays null
     * until after attach.
     */
    public ContextWrapper contextWrapper;
    public boolean contextResolved;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * One-way flag: set to true on the first injection and never reset.
     */
    public boolean injected = false;

    public Hilt_PhoneNumberEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // The lock is taken only while componentManager is still null. The re-check inside the
        // lock stops a second manager from replacing the first.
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
        // Null is returned only when the host context is missing and the fix flag is false.
        // Otherwise the wrapper is built if needed and returned.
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
        // Order matters: the host context from super.onAttach feeds ensureContextWrapper, and the
        // wrapper exists before inject runs.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // This cast, and the cast of this to PhoneNumberEditFragment, throw ClassCastException
            // if the types do not match.
            PhoneNumberEditFragmentInjector phoneNumberEditFragmentInjector = (PhoneNumberEditFragmentInjector) generatedComponent();
            phoneNumberEditFragmentInjector.inject((PhoneNumberEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Guards both assignments, so the wrapper and the flag are fixed by the first call after
        // attach.
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContextWrapper runs, so only a wrapper from an earlier attach is
        // checked.
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Fails when a wrapper exists but FragmentComponentManager.findActivity of it is a different activity than the one now
        // attaching.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PhoneNumberEditFragmentInjector injector = (PhoneNumberEditFragmentInjector) generatedComponent();
            injector.inject((PhoneNumberEditFragment) this);
        }
    }
}
