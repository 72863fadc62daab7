/*
 * Hooks an onboarding-container fragment base into Hilt's fragment component and injects the
 * concrete OwnerOnboardingContainerFragment at most once. initializeComponentContext wraps the
 * host context when the fragment attaches, and the component from the lazily built
 * FragmentComponentManager performs the injection. getContext and onGetLayoutInflater expose the
 * wrapped context, and getDefaultViewModelProviderFactory goes through Hilt's fragment factory.
 * Both onAttach overloads rely on the shared wrapper and injected flag.
 */
package com.solrolio.view.fragment.onboarding.owner;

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

import app.onboarding.OwnerOnboardingContainerFragment_GeneratedInjector;

public abstract class Hilt_OwnerOnboardingContainerFragment extends BaseOnboardingContainerFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first initializeComponentContext call, then fixed for this instance.
     */
    public ContextWrapper componentManager;

    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Guards creation of generatedComponentManager only; other fields are not protected by it.
     */
    public final Object componentManagerLock = new Object();

    public boolean needsContextFix;

    /**
     * Lets only the first of the onAttach overloads, or the first attach, perform injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Creates the component manager lazily under a lock.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so a manager another thread just published is not
                // replaced.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with needsContextFix false the result
        // is null, with true the old wrapper is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OwnerOnboardingContainerFragment_GeneratedInjector) generatedComponent()).injectOwnerOnboardingContainerFragment((OwnerOnboardingContainerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that resolves through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the host context at first initialization and not recomputed.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // checkState passes on the first attach, when wrapper is null, or when re-attaching to the
        // same activity; a different activity fails it.
        AppLogger.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OwnerOnboardingContainerFragment_GeneratedInjector) generatedComponent()).injectOwnerOnboardingContainerFragment((OwnerOnboardingContainerFragment) this);
        }
    }
}
