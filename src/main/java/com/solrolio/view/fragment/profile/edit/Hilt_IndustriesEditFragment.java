package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.IndustriesEditFragmentInjector;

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

public abstract class Hilt_IndustriesEditFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {

    public h_2.a_2 contextWrapper;
    public boolean contextResolved;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_IndustriesEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object b() {
        // Checked once without and once with componentLock; the volatile write publishes a fully
        // built manager, so only one is ever stored.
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
        // Mirrors the platform null before attach, except that a resolved wrapper is still handed
        // out once the base context is gone.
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
        // Follows super.onAttach, so the wrapper wraps the freshly attached base context.
        ensureContextWrapper();
        // The flag spans both onAttach overloads, so fields are injected once per instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // IndustriesEditFragmentInjector.
            IndustriesEditFragmentInjector industriesEditFragmentInjector = (IndustriesEditFragmentInjector) b();
            industriesEditFragmentInjector.inject((IndustriesEditFragment) this);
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
            contextResolved = kh.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2.a_2 fragmentContextWrapper = contextWrapper;
        // Null wrapper means first attach; otherwise e_2.c of it must be this very activity, else
        // the check fails with the message.
        c4.a_2.a(
                fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            IndustriesEditFragmentInjector injector = (IndustriesEditFragmentInjector) b();
            injector.inject((IndustriesEditFragment) this);
        }
    }
}
