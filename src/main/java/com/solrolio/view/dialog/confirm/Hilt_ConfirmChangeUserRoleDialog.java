/*
 * Adds Hilt wiring to a confirm dialog fragment. On first attach it builds a context wrapper and a
 * lazily made FragmentComponentManager, then fetches the component as
 * ConfirmChangeUserRoleDialogInjector. Contexts from getContext and the layout inflater are
 * wrapped, ViewModels come from Hilt's factory over the inherited one, and getBaseViewModel
 * forwards to getViewModel.
 */
package com.solrolio.view.dialog.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.args.ConfirmChangeUserRoleDialogInjector;

import com.solrolio.view.dialog.base.BaseConfirmDialogFragment;

import app.onboarding3.EventViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfirmChangeUserRoleDialog extends BaseConfirmDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context on the first initializeComponentContext call and reused by
     * getContext.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component cast, so the cast happens once even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field plus the lock mean at most one FragmentComponentManager is made,
        // and other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component returned here is what onAttach casts to the injector type.
        return componentManager.generatedComponent();
    }

    /**
     * Meets the base class's EventViewModel requirement with whatever getViewModel returns.
     */
    @Override
    @NotNull
    public EventViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix active, getContext gives null. With the fix disabled,
        // the stored wrapper is still returned after the host context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made for each inflater, separate from fragmentContextWrapper.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get an ContextWrapper built from the base inflater.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This block runs once, so the flag reflects the first host context.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // No members are injected here; only the component's type is checked.
            ConfirmChangeUserRoleDialogInjector injector =
                    (ConfirmChangeUserRoleDialogInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity; otherwise
        // checkState throws.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The same one-time cast as in onAttach(Context); a component of another type throws
            // ClassCastException.
            ConfirmChangeUserRoleDialogInjector injector =
                    (ConfirmChangeUserRoleDialogInjector) this.generatedComponent();
        }
    }
}
