/*
 * Hooks a view-binding fragment base into Hilt's fragment component and injects the concrete
 * OnboardingPrivaLiaFragment at most once. When the fragment attaches, initializeComponentContext
 * wraps the host context, and the component from the lazily created FragmentComponentManager does
 * the injection. getContext and onGetLayoutInflater return or use that wrapper, and
 * getDefaultViewModelProviderFactory goes through Hilt's fragment factory. The two onAttach
 * overloads share the wrapper and injected flag, so whichever runs first does the setup.
 */
package com.solrolio.view.fragment.onboarding.zenmeBex;

import app.ui.lambda.OnboardingPrivaLiaFragment_GeneratedInjector;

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

public abstract class Hilt_OnboardingPrivaLiaFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapped host context after the first attach; never rebuilt while non-null.
     */
    public ContextWrapper componentManager;

    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Lock object used only while the component manager is first created.
     */
    public final Object componentManagerLock = new Object();

    public boolean needsContextFix;

    /**
     * Prevents a second injection when both onAttach overloads run, or when the fragment is
     * attached again.
     */
    public boolean injected = false;

    /**
     * Forwards the view-binding inflater to BaseFragment.
     */
    public Hilt_OnboardingPrivaLiaFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager lazily under a lock.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Without this re-check under the lock, two racing callers could each build a
                // manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null here unless needsContextFix is set, in which case the
        // earlier wrapper is returned.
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
            ((OnboardingPrivaLiaFragment_GeneratedInjector) generatedComponent()).injectOnboardingPrivaLiaFragment((OnboardingPrivaLiaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater resolves view contexts through the fragment component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the host context on first initialization only.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // This state check passes when no wrapper exists yet or when the wrapper's activity is the
        // one being attached; any other activity fails it.
        AppLogger.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingPrivaLiaFragment_GeneratedInjector) generatedComponent()).injectOnboardingPrivaLiaFragment((OnboardingPrivaLiaFragment) this);
        }
    }
}
