/*
 * Hooks an onboarding-container fragment base into Hilt's fragment component and injects the
 * concrete EmployeeOnboardingContainerFragment at most once. When the fragment attaches,
 * initializeComponentContext wraps the host context, and the lazily built FragmentComponentManager
 * provides the component that does the injection. The wrapped context is what getContext and
 * onGetLayoutInflater return, and view models come through Hilt's fragment factory. Both onAttach
 * overloads share the wrapper and the injected flag.
 */
package com.solrolio.view.fragment.onboarding.employee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseOnboardingContainerFragment;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppLogger;

import dagger.hilt.android.flags.FragmentGetContextFix;

import navigation.EmployeeOnboardingContainerFragment_GeneratedInjector;

public abstract class Hilt_EmployeeOnboardingContainerFragment extends BaseOnboardingContainerFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first call to initializeComponentContext and kept for the life of this
     * instance.
     */
    public ContextWrapper componentManager;

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * When true, getContext keeps returning the wrapper even after the host context has become
     * null.
     */
    public boolean needsContextFix;

    /**
     * Set before the injector call, so a later attach does not inject the same fields a second
     * time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Creates the component manager lazily under a lock.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Double-checked under componentManagerLock, so concurrent first calls still share
                // one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        // Builds the wrapper lazily if getContext runs before onAttach has done so.
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt's fragment factory can use it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EmployeeOnboardingContainerFragment_GeneratedInjector) generatedComponent()).injectEmployeeOnboardingContainerFragment((EmployeeOnboardingContainerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the base inflater's settings but uses a wrapper context.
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
        // If a wrapper already exists, the new activity must be the one it was built for; a
        // fragment moved to a different activity fails this check.
        AppLogger.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EmployeeOnboardingContainerFragment_GeneratedInjector) generatedComponent()).injectEmployeeOnboardingContainerFragment((EmployeeOnboardingContainerFragment) this);
        }
    }
}
