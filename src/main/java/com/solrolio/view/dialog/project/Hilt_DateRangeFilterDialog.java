package com.solrolio.view.dialog.project;

import androidx.viewbinding.ViewBinding;

import norlenix.LocationContinuation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Abstract base class for bottom sheet dialogs that integrate Hilt dependency injection.
 *
 * This class extends {@link BaseBottomSheetDialogFragment} and adds:
 * - Type-safe view binding using a generic {@link ViewBinding} type parameter
 * - Hilt dependency injection support through {@link ComponentProvider}
 * - Proper Hilt component lifecycle management with context wrappers
 * - ViewModel factory wrapping for Hilt's fragment integration
 *
 * The class handles all the complex Hilt lifecycle requirements, ensuring:
 * - Proper component initialization and attachment
 * - Fragment context wrapping for nested injection scopes
 * - ViewModel factory delegation through Hilt's wrapper
 * - Lazy component instantiation with thread safety
 */
public abstract class Hilt_DateRangeFilterDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once by initComponentContext and returned by every later getContext call; nothing here
     * resets it.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent only sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * @param binding A function that inflates the view binding from a {@link LayoutInflater}
     */
    public Hilt_DateRangeFilterDialog(Function1<? super LayoutInflater, ? extends VB> binding) {
        super(binding);
    }

    /**
     * Returns the generated component instance for dependency injection.
     * Uses lazy initialization with double-check locking for thread safety.
     */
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
        // Returns null while there is no base context, unless disableGetContextFix is set. Then
        // the stored wrapper is returned, which may come from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Provides ViewModel factory that properly handles Hilt dependency injection.
     * Delegates to {@link DefaultViewModelFactories} to ensure ViewModels created within
     * this fragment have access to injected dependencies.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Initializes the component context wrapper for proper Hilt injection scoping.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper; the base context seen then, and
            // disableGetContextFix, stay fixed for this instance.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Handles fragment attachment to a context, establishing Hilt component context.
     */
    @Override
    public final void onAttach(Context context) {
        // Must run first so super.getContext() is available when the wrapper is built.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            // Set before injecting, so a second onAttach of either overload skips injection; a
            // throwing inject is not retried.
            injected = true;
            ((LocationContinuation) generatedComponent()).inject((DateRangeFilterDialog) this);
        }
    }

    /**
     * Provides layout inflater with proper Hilt context wrapper for injection scoping.
     * Ensures views inflated in this fragment have access to the correct component scope.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around each inflater; the inflater from super is cloned, not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Handles fragment attachment to an activity, with explicit state validation.
     * Performs Hilt injection establishment, but only once to avoid duplicate injections.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentContext, so the check sees the wrapper from an earlier attach;
        // it is null on the first attach and passes.
        ContextWrapper _componentContext = this.componentContext;
        Preconditions.checkState(_componentContext == null || FragmentComponentManager.findActivity(_componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LocationContinuation) generatedComponent()).inject((DateRangeFilterDialog) this);
        }
    }
}
