/*
 * Sits between BaseFragment and CrewLeaderboardFragment and connects the fragment to Hilt. On
 * first attach it wraps the host context with the fragment's component and injects the fragment's
 * fields. generatedComponent builds a FragmentComponentManager on demand. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, and the view-model factory
 * is swapped for Hilt's. The fragment must be attached before getContext is used, because the
 * wrapper is made from the host context at attach time.
 */
package com.solrolio.view.fragment.crew;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function3;


import dagger.hilt.internal.GeneratedComponentManager;

import crewinjection.CrewLeaderboardFragment_GeneratedInjector;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Only CrewLeaderboardFragment may extend this class. The inject casts throw ClassCastException for any
 * other subclass.
 */
public abstract
class Hilt_CrewLeaderboardFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Made once from the host context on first attach and reused afterwards. onAttach(Activity)
     * checks that any later attach is to the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so the null check outside the lock sees a manager that another thread has finished
     * building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so fields are injected at most once per instance even when
     * both onAttach overloads run.
     */
    public boolean injected = false;

    public Hilt_CrewLeaderboardFragment(Function3<? super LayoutInflater,
            ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as a plain fragment does, unless the fix is disabled.
        if (super.getContext() != null || disableGetContextFix) {
            initContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds view models that Hilt injects and falls back to the stock factory
        // for the others.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // When the host has an activity, super.onAttach(context) has already called
        // onAttach(Activity), which injected. This block then does nothing.
        if (!injected) {
            injected = true;

            ((CrewLeaderboardFragment_GeneratedInjector) (generatedComponent())).injectCrewLeaderboardFragment((CrewLeaderboardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater's own context, so views inflated for
        // this fragment get a context tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the wrapped context once and reads whether the getContext() fix is disabled.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext(), so this needs an attached host. Both onAttach overloads
            // call it after their super call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when the cached wrapper belongs to a different activity,
        // since the wrapper and the injected fields came from the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;

            ((CrewLeaderboardFragment_GeneratedInjector) (generatedComponent())).injectCrewLeaderboardFragment((CrewLeaderboardFragment) this);
        }
    }
}
