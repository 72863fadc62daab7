/*
 * Hooks a view-binding fragment base into Hilt's fragment component and injects the concrete
 * OnboardingPermissionFragment at most once. On attach, initializeComponentContext creates a
 * wrapped host context, and generatedComponent lazily creates the FragmentComponentManager whose
 * component runs the injection. The wrapped context is returned by getContext and used by the
 * cloned layout inflater, and view models come through Hilt's fragment factory. Both onAttach
 * overloads share the wrapper and the injected flag.
 */
package com.solrolio.view.fragment.onboarding.permission;

import permission.OnboardingPermissionFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppLogger;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnboardingPermissionFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Cached wrapped context; initializeComponentContext sets it once, and getContext returns it
     * after that.
     */
    public ContextWrapper componentManager;

    /**
     * Volatile so the fast path in generatedComponent, which reads without the lock, sees a
     * complete object.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Decides whether getContext still returns the wrapper once the host context has gone null.
     */
    public boolean needsContextFix;

    public boolean injected = false;

    /**
     * Passes the view-binding inflater through to BaseFragment unchanged.
     */
    public Hilt_OnboardingPermissionFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager lazily under a lock.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // The inner check is needed because another thread may have created the manager
                // while this one waited for the lock.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and needsContextFix false, returns null instead of creating a
        // wrapper around a null context.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory that BaseFragment would have used, so Hilt's fragment factory can use
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingPermissionFragment_GeneratedInjector) generatedComponent()).injectOnboardingPermissionFragment((OnboardingPermissionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this inflater sees the component-aware wrapper as its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // With a wrapper already bound to activity A, attaching to activity B makes the state
        // check fail rather than keep the stale wrapper.
        AppLogger.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingPermissionFragment_GeneratedInjector) generatedComponent()).injectOnboardingPermissionFragment((OnboardingPermissionFragment) this);
        }
    }
}
