package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.CompanyNameEditFragmentInjector;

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

public abstract class Hilt_CompanyNameEditFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {

    public h_2.a_2 contextWrapper;
    public boolean contextResolved;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CompanyNameEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object b() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops two threads creating two.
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
        // Returns null until attached unless contextResolved was set; after that the cached
        // wrapper outlives the base context.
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
        // Injection happens once per instance even though both onAttach overloads reach it; the
        // flag is set before inject is called.
        if (!injected) {
            injected = true;
            // The component from b() must implement CompanyNameEditFragmentInjector, and this must
            // be a CompanyNameEditFragment, or the casts throw.
            CompanyNameEditFragmentInjector companyNameEditFragmentInjector = (CompanyNameEditFragmentInjector) b();
            companyNameEditFragmentInjector.inject((CompanyNameEditFragment) this);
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
        // A wrapper already present must belong to this activity; reattaching to another activity
        // fails the check.
        c4.a_2.a(
                fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CompanyNameEditFragmentInjector injector = (CompanyNameEditFragmentInjector) b();
            injector.inject((CompanyNameEditFragment) this);
        }
    }
}
