/*
 * Injects a view-binding fragment through a component before the fragment uses it. On attach it
 * builds a wrapped context once, then casts itself to ClockInMainFragment and passes itself to
 * ClockInMainComponent.injectClockInMain, guarded by a flag so only the first attach injects. The
 * component manager is created lazily under a lock and serves both injection and later
 * generatedComponent calls. getContext, the layout inflater and the default view-model factory
 * hand out wrapped versions, so views and view models built after attach see the component
 * context.
 */
package com.solrolio.view.fragment.clockIn;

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

import clockinmain.ClockInMainComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ClockInMainFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once in initComponentContext from the host context and never cleared in this class, so
     * every later getContext that gets past its null check returns this same wrapper.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManagerCache;

    /**
     * Stays false until initComponentContext runs, so before attach getContext returns null
     * whenever the base fragment has no context.
     */
    public boolean disableGetContext;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Forwards the binding factory unchanged to BaseFragment; nothing is injected at construction
     * time.
     */
    public Hilt_ClockInMainFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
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
                    // Only the first thread to find the cache empty inside the lock builds the
                    // manager; the outer check lets later calls skip locking.
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null; with the flag false this returns null,
        // with it true it returns the wrapper built at attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Either attach overload may run first; the flag makes that one inject and the other, and
        // any re-attach, skip it.
        if (!injected) {
            injected = true;
            ((ClockInMainComponent) generatedComponent()).injectClockInMain(
                    (ClockInMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the wrapped context instead of the plain one.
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
        // Runs after the check so that on first attach componentContext is still null and the
        // check passes; on a later attach the existing wrapper must lead back to the same
        // activity, or IllegalStateException is thrown.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ClockInMainComponent) generatedComponent()).injectClockInMain(
                    (ClockInMainFragment) this);
        }
    }
}
