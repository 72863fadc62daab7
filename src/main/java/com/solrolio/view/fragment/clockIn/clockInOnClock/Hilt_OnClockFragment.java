/*
 * Prepares a view-binding fragment for injection through OnClockFragmentComponent. The first
 * onAttach, of either overload, wraps the host context, records the get-context flag, and passes
 * the instance, cast to OnClockFragment, to injectOnClock; injected keeps later attaches from
 * repeating this. The FragmentComponentManager is created on demand in generatedComponent, shared
 * by every caller afterward. Context, layout inflater and default view-model factory are all
 * replaced with wrapped forms tied to this fragment.
 */
package com.solrolio.view.fragment.clockIn.clockInOnClock;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import clockinonclock.OnClockFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnClockFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Assigned only inside initComponentContext when still null, so it holds the wrapper from the
     * first attach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile for the double-checked creation in generatedComponent().
     */
    public volatile FragmentComponentManager componentManagerCache;

    /**
     * Decides whether getContext may return the wrapper while the base fragment has no context; it
     * is false until the first attach sets it.
     */
    public boolean disableGetContext;

    public final Object componentManagerLock = new Object();

    /**
     * Never reset, so a fragment that detaches and attaches again is injected only once.
     */
    public boolean injected = false;

    public Hilt_OnClockFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        // Nothing is injected here; members become available only after onAttach.
        super(inflate);
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    // Built from this fragment, so each fragment instance owns its own manager and
                    // lock.
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before any attach both base context and flag are null and false, so the result
        // is null; once the wrapper exists and the flag is true, it is returned even when the base
        // context is null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view-model requests go through the factory DefaultViewModelFactories builds from
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Flag is set before injection, so a re-entrant attach during injectOnClock does not
        // inject twice.
        if (!injected) {
            injected = true;
            ((OnClockFragmentComponent) generatedComponent()).injectOnClock(
                    (OnClockFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the wrapped context rather than the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // First attach passes the check with a null wrapper, then builds it; later attaches reuse
        // the wrapper built by the first.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((OnClockFragmentComponent) generatedComponent()).injectOnClock(
                    (OnClockFragment) this);
        }
    }
}
