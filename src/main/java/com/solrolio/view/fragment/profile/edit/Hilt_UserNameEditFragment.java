package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.UserNameEditFragmentInjector;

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

public abstract class Hilt_UserNameEditFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {

    public h_2.a_2 contextWrapper;
    public boolean contextResolved;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_UserNameEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object b() {
        // The lock is taken only while the manager is null; the inner recheck and volatile field
        // ensure a single, fully built instance.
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
        // Matches the platform's null before attach; once contextResolved is true the cached
        // wrapper remains available after detach.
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
        // Injection runs once per instance, whichever onAttach overload arrives first.
        if (!injected) {
            injected = true;
            UserNameEditFragmentInjector userNameEditFragmentInjector = (UserNameEditFragmentInjector) b();
            // Only valid when this instance is a UserNameEditFragment and the component implements
            // UserNameEditFragmentInjector.
            userNameEditFragmentInjector.inject((UserNameEditFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see a wrapper bound to this fragment.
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
        // First attach passes; a later attach must be to the same activity the wrapper came from.
        c4.a_2.a(
                fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            UserNameEditFragmentInjector injector = (UserNameEditFragmentInjector) b();
            injector.inject((UserNameEditFragment) this);
        }
    }
}
