package com.solrolio.view.fragment.task;

import BindingContracts.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import components.ComponentProvider;

import contexts.ContextUtils;

import app.di.AppLogger;

import kotlin.jvm.functions.Function3;

import managers.ComponentHolder;
import managers.ComponentManager;

import app.navigation2.TaskFragment_GeneratedInjector;

import viewmodels.DefaultViewModelFactories;

/**
 * Fragment base that passes the binding inflater up and injects the subclass on first attach.
 */
public abstract class Hilt_TaskFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentProvider {
    public ComponentHolder.FragmentContextWrapper componentContext;
    public boolean contextAvailable;
    /**
     * Volatile so the unlocked null check never sees a half-built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TaskFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        super(inflater);
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag unset, callers get null instead of an empty wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Parent attach runs first so super.getContext() is set before wrapping.
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads may run for one attach; the flag limits injection to once.
        if (!this.injected) {
            this.injected = true;
            ((TaskFragment_GeneratedInjector) generatedComponent()).inject((TaskFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the fragment wrapper as their context.
        return cloneInContext.cloneInContext(new ComponentHolder.FragmentContextWrapper(cloneInContext, this));
    }

    public final void initializeContext() {
        // Built once and kept, even if the parent's context changes later.
        if (this.componentContext == null) {
            Context wrappedContext = super.getContext();
            this.componentContext = new ComponentHolder.FragmentContextWrapper(wrappedContext, this);
            this.contextAvailable = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentHolder.FragmentContextWrapper contextWrapper = this.componentContext;
        // Read before initializeContext, so a first attach passes; re-attaching to another
        // activity fails.
        AppLogger.requireState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((TaskFragment_GeneratedInjector) generatedComponent()).inject((TaskFragment) this);
        }
    }
}
