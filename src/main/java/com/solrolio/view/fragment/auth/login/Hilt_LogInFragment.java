package com.solrolio.view.fragment.auth.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BasePagerParentFragment;

import kotlin.jvm.functions.Function3;

import logininjection.LogInFragment_GeneratedInjector;

import oh.e_2;
import oh.h_2;

import org.jetbrains.annotations.NotNull;

import app.onboarding3.BaseViewModel;

public abstract class Hilt_LogInFragment<VB extends R2.a_2> extends BasePagerParentFragment<VB> implements rh.b_2 {
    public Hilt_LogInFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * Created lazily in {@link #b()}; volatile for the double-checked locking there.
     **/
    public volatile e_2 componentManager;

    /**
     * Used to make sure creating componentManager does not race.
     */
    public final Object componentLock = new Object();

    /**
     * If true, {@link #getContext()} keeps returning the wrapped context even when the fragment has no host context.
     **/
    public boolean contextInitialized;

    /**
     * If true, the component has been injected.
     */
    public boolean injected = false;

    public h_2.a_2 componentContext;

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two racing callers never create two managers.
                if (componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    @NotNull
    public BaseViewModel getViewModel() {
        // The pager view model also serves as this fragment's own view model.
        return super.getPagerViewModel();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Runs once. Later calls keep this wrapper even if the host context changes.
            componentContext = new h_2.a_2(super.getContext(), this);
            contextInitialized = kh.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and contextInitialized is false.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // With an Activity host, super.onAttach(context) already calls onAttach(Activity) below,
        // so injection usually happens there first.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Set before injecting so that the other onAttach overload skips it. A failed
            // injection is never retried.
            injected = true;
            ((LogInFragment_GeneratedInjector) this.b()).inject((LogInFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new h_2.a_2 around the inflater and clones into it. Nothing is
        // cached.
        return inflater.cloneInContext(new h_2.a_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // False only if an earlier attach wrapped a different activity, because componentContext
        // is never replaced.
        c4.a_2.a(
                componentContext == null
                        || e_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LogInFragment_GeneratedInjector) this.b()).inject((LogInFragment) this);
        }
    }
}
