package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.PhoneNumberEditFragmentInjector;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

public abstract class Hilt_PhoneNumberEditFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {

    public h_2.a_2 contextWrapper;
    public boolean contextResolved;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PhoneNumberEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object b() {
        // Double-checked: volatile publish plus a locked recheck, so exactly one manager is stored
        // even if threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Null before attach unless contextResolved; then the wrapper is returned even after
        // detach.
        if (super.getContext() == null && !contextResolved) {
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
        // Set before inject, so a second onAttach overload call for the same attach does nothing.
        if (!injected) {
            injected = true;
            // The cast fails unless the component implements PhoneNumberEditFragmentInjector.
            PhoneNumberEditFragmentInjector phoneNumberEditFragmentInjector = (PhoneNumberEditFragmentInjector) b();
            phoneNumberEditFragmentInjector.inject((PhoneNumberEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new h_2.a_2(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = new h_2.a_2(requireContext, this);
            // Computed once, alongside the wrapper, from the base context at that moment.
            contextResolved = kh.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2.a_2 fragmentContextWrapper = contextWrapper;
        // Fails when a wrapper exists but e_2.c of it is a different activity than the one now
        // attaching.
        c4.a_2.a(
                fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PhoneNumberEditFragmentInjector injector = (PhoneNumberEditFragmentInjector) b();
            injector.inject((PhoneNumberEditFragment) this);
        }
    }
}
