package com.solrolio.view.fragment.profile.delete;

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

import profiledelete.DeleteProfileFragmentInjector;

import rh.b_2;

/**
 * Abstract base for DeleteProfileFragment; the casts in both onAttach overloads only succeed when
 * the concrete instance is that class.
 */
public abstract class Hilt_DeleteProfileFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {

    public h_2.a_2 contextWrapper;
    public boolean contextResolved;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DeleteProfileFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object b() {
        // Volatile plus the second null check under componentLock means racing threads build one
        // manager, and later calls skip the lock.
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
        // Null before attach; once contextResolved is true the same wrapper is still returned
        // after super.getContext() goes null.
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
        // super.onAttach runs first so the wrapper is built around a non-null base context.
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads may run for one attach; this flag limits injection to one pass
        // per instance.
        if (!injected) {
            injected = true;
            DeleteProfileFragmentInjector deleteProfileFragmentInjector = (DeleteProfileFragmentInjector) b();
            deleteProfileFragmentInjector.inject((DeleteProfileFragment) this);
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
        // Passes on first attach, or when e_2.c of the kept wrapper is this same activity; a
        // different activity fails the check.
        c4.a_2.a(
                fragmentContextWrapper == null || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DeleteProfileFragmentInjector injector = (DeleteProfileFragmentInjector) b();
            injector.inject((DeleteProfileFragment) this);
        }
    }
}
