/*
 * Connects a pay-plan confirm dialog to Hilt's per-fragment component. Attaching wraps the host
 * context once and keeps it in componentContext. getContext returns that wrapper, the layout
 * inflater is cloned onto it, and the default view model factory is replaced by Hilt's.
 * generatedComponent() lazily builds a FragmentComponentManager under a lock. onAttach triggers it
 * once, so the component depends on the fragment already having a host context.
 */
package com.solrolio.view.dialog.confirm;

import di.ConfirmPayPlanDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseConfirmDialogFragment;

import app.onboarding3.EventViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;

public abstract class Hilt_ConfirmPayPlanDialog extends BaseConfirmDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock first; the volatile write lets a second thread see the finished
     * manager instead of a half-built one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    public boolean hasHiltContext;
    /**
     * Guards the cast in both onAttach overloads; on an activity host, AndroidX runs
     * onAttach(Activity) from inside onAttach(Context), so the cast would otherwise repeat.
     */
    public boolean injected = false;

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
    public @NotNull
    EventViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and with no earlier wrapper kept by the flag; otherwise
        // it returns componentContext, creating it first if this is the first call after attach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Hilt's fragment factory is used for view models it knows, with the factory from super passed
     * as the fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            ConfirmPayPlanDialogInjector injector = (ConfirmPayPlanDialogInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);

        return inflater.cloneInContext(fragmentContextWrapper);
    }

    /**
     * The check runs before initComponentContext, so on a first attach componentContext is null
     * and passes; on a later attach it must resolve to the same activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Fragment is leaked.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();

        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            ConfirmPayPlanDialogInjector injector = (ConfirmPayPlanDialogInjector) generatedComponent();
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Queried with the host context, so the fix flag that decides getContext's null
            // behaviour comes from the host's settings.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
