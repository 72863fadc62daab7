package com.solrolio.view.dialog.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseInfoDialogFragment;

import contexts.ContextUtils;

import viewmodels.ViewModelFactories;

import components.ComponentHolder;
import components.ComponentManager;

import provider.ComponentProvider;

import ui.syncprojects.SyncProjectsInfoDialog_GeneratedInjector;

/**
 * Dialog base that keeps a dependency component, a fragment-bound context and a run-once injection
 * step.
 */
public abstract class Hilt_SyncProjectsInfoDialog
        extends BaseInfoDialogFragment
        implements ComponentProvider {

    public final Object componentManagerLock = new Object();
    public volatile ComponentManager componentManager;
    public ComponentHolder.FragmentContext componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Double-checked locking over a volatile field, so concurrent callers share one manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while detached, except when disableGetContextFix is set; then the existing wrapper
        // is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to withHiltFactory to be wrapped.
        return ViewModelFactories.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Idempotent: the wrapper and disableGetContextFix are built from the first parent context
     * only.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new ComponentHolder.FragmentContext(superContext, this);
            disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads run per attach; this flag lets only the first one inject.
        if (!injected) {
            injected = true;
            SyncProjectsInfoDialog_GeneratedInjector injector = (SyncProjectsInfoDialog_GeneratedInjector) this.generatedComponent();
            SyncProjectsInfoDialog dialog = (SyncProjectsInfoDialog) this;
            // Fails fast if the component is missing.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // New wrapper per call, so views inflated here resolve against this fragment.
        return superInflater.cloneInContext(new ComponentHolder.FragmentContext(superInflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing component context must wrap this same activity.
        boolean isParentHiltComponentContext =
                componentContext == null || ComponentManager.getActivity(componentContext) == activity;
        AppLogger.requireState(
                isParentHiltComponentContext,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must run after the check, which only compares activities once componentContext exists.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SyncProjectsInfoDialog_GeneratedInjector injector = (SyncProjectsInfoDialog_GeneratedInjector) this.generatedComponent();
            SyncProjectsInfoDialog dialog = (SyncProjectsInfoDialog) this;
            // Fails fast if the component is missing.
            injector.getClass();
        }
    }
}
