package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.EnterOtpCodeEditPhoneFragmentInjector;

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

public abstract class Hilt_EnterOtpCodeEditPhoneFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {

    public h_2.a_2 contextWrapper;
    public boolean contextResolved;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EnterOtpCodeEditPhoneFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object b() {
        // Volatile field plus second null check under componentLock: one manager is created even
        // under races, and steady-state calls take no lock.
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
        // Before attach this yields null; if contextResolved was set, the wrapper stays available
        // after the base context is gone.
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
        // Guards against double injection, since onAttach(Context) and onAttach(Activity) can both
        // fire for the same attach.
        if (!injected) {
            injected = true;
            EnterOtpCodeEditPhoneFragmentInjector enterOtpCodeEditPhoneFragmentInjector = (EnterOtpCodeEditPhoneFragmentInjector) b();
            enterOtpCodeEditPhoneFragmentInjector.inject((EnterOtpCodeEditPhoneFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones with a new wrapper, so inflated views get a context bound to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new h_2.a_2(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = new h_2.a_2(requireContext, this);
            // Decided once, together with the wrapper; it controls whether getContext() keeps
            // answering after detach.
            contextResolved = kh.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2.a_2 fragmentContextWrapper = contextWrapper;
        // First attach passes; later ones must be to the same activity.
        c4.a_2.a(
                fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            EnterOtpCodeEditPhoneFragmentInjector injector = (EnterOtpCodeEditPhoneFragmentInjector) b();
            injector.inject((EnterOtpCodeEditPhoneFragment) this);
        }
    }
}
