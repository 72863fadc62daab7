/*
 * Hooks Hilt dependency injection into the lifecycle of a pager child fragment used as the base of
 * EnterVerificationCodeFragment. The first attach builds a component-aware wrapper around the host
 * context, and the same attach lazily creates the component manager and injects the concrete
 * fragment once. The wrapper, the manager and the injected flag are the shared state; getContext,
 * the layout inflater and the default view model factory all read from them after attach.
 */
package com.solrolio.view.fragment.auth.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BasePagerChildFragment;

import kotlin.jvm.functions.Function3;

import logininjection.EnterVerificationCodeFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.onboarding3.SlidePagerViewModel;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * PVM and VB are only forwarded to BasePagerChildFragment; this class adds no use of them beyond
 * passing the binding inflater up.
 */
public abstract class Hilt_EnterVerificationCodeFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding> extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
    public Hilt_EnterVerificationCodeFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * Created lazily in {@link #b()}; volatile for the double-checked locking there.
     **/
    public volatile FragmentComponentManager componentManager;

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

    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Fast path without locking once the manager exists; the second null check inside the lock
        // keeps concurrent first callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The returned component must implement EnterVerificationCodeFragment_GeneratedInjector,
        // or the cast in onAttach throws ClassCastException.
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call wraps a context, so componentContext stays tied to whichever host
        // context was present then, even across later calls.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while no host context exists and the flag is false; otherwise the
        // wrapper is created if needed and returned in place of the raw context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads run this block, and the flag makes only the first of them
        // inject.
        if (!injected) {
            injected = true;
            ((EnterVerificationCodeFragment_GeneratedInjector) this.generatedComponent()).inject((EnterVerificationCodeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new ContextWrapper around the inflater and clones into it. Nothing is cached
        // between calls.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws when a wrapper already exists for another activity, so a fragment carried across
        // activities fails fast.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EnterVerificationCodeFragment_GeneratedInjector) this.generatedComponent()).inject((EnterVerificationCodeFragment) this);
        }
    }
}
