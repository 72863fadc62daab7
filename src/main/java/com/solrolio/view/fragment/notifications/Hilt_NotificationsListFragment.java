/*
 * Hooks a view-binding fragment base into Hilt's fragment component and injects the concrete
 * NotificationsListFragment at most once. When the fragment attaches, initializeComponentContext
 * wraps the host context, and generatedComponent lazily builds the FragmentComponentManager whose
 * component does the injection. getContext and onGetLayoutInflater both hand out a wrapped
 * context, and view models come through Hilt's fragment factory. The two onAttach overloads share
 * the wrapper and the injected flag.
 */
package com.solrolio.view.fragment.notifications;

import app.ui.notifications.NotificationsListFragment_GeneratedInjector;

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

public abstract class Hilt_NotificationsListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped host context, built once by initializeComponentContext and reused from then on; null
     * before the first attach.
     */
    public ContextWrapper componentManager;

    /**
     * Volatile, so the unlocked null check in generatedComponent only ever sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean needsContextFix;

    /**
     * Keeps injection to one run even if both onAttach overloads run for the same fragment.
     */
    public boolean injected = false;

    public Hilt_NotificationsListFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager lazily under a lock.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock: two threads that both saw null still create only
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
        // When the fragment is detached and needsContextFix is false, this returns null like a
        // plain fragment; otherwise it returns the cached wrapper.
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
            ((NotificationsListFragment_GeneratedInjector) generatedComponent()).injectNotificationsListFragment((NotificationsListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that resolves through the fragment
        // component, not just the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag is fixed for this instance.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // Re-attaching to a different activity fails here: if the wrapper was built for activity
        // A, findActivity returns A, which is not equal to a new activity B.
        AppLogger.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((NotificationsListFragment_GeneratedInjector) generatedComponent()).injectNotificationsListFragment((NotificationsListFragment) this);
        }
    }
}
