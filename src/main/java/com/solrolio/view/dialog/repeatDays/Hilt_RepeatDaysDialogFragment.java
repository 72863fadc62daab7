package com.solrolio.view.dialog.repeatDays;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import app.nav.repeatdays.RepeatDaysInjector;

import com.solrolio.view.dialog.base.BaseCustomDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Abstract base class for dialog fragments that integrate Hilt dependency injection.
 *
 * This class extends {@link BaseCustomDialogFragment} and adds:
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
public abstract class Hilt_RepeatDaysDialogFragment<VB extends ViewBinding> extends BaseCustomDialogFragment<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once by initComponentContext and returned by getContext from then on; nothing here
     * resets it between attaches.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so a thread taking the unlocked fast path only ever sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * @param binding Function to inflate the view binding, requires inflater, container, and attachToRoot
     */
    public Hilt_RepeatDaysDialogFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> binding) {
        super(binding);
    }

    /**
     * Returns the generated component instance for dependency injection.
     * Thread-safe lazy initialization with double-checked locking.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so that racing threads create a single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns the context wrapped for Hilt component injection.
     * Lazily initializes the component context if needed.
     */
    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless disableGetContextFix is set. Then
        // the stored wrapper is returned, possibly one from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Returns a ViewModel factory that properly handles Hilt dependency injection.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Initializes the component context wrapper for Hilt injection.
     * Called lazily when context-based injection is needed.
     */
    public final void initComponentContext() {
        // Only the first call builds the wrapper; the base context and the flag captured then stay
        // fixed for this instance.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Handles attachment to context and triggers Hilt injection.
     */
    @Override
    public final void onAttach(Context context) {
        // Runs before initComponentContext so the base context is already set when the wrapper
        // captures it.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            // Set before the component lookup, so the lookup happens at most once whichever
            // onAttach overload runs.
            injected = true;
            // The fragment has no members to inject; only the component type is checked
            RepeatDaysInjector injector = (RepeatDaysInjector) generatedComponent();
            RepeatDaysDialogFragment fragment = (RepeatDaysDialogFragment) this;
            injector.getClass();
        }
    }

    /**
     * Provides a layout inflater with Hilt component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Checks that the fragment is not re-attached to a different activity and triggers injection once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentContext, so the check compares against a wrapper from an
        // earlier attach; on the first attach it is null and passes.
        ContextWrapper _componentContext = this.componentContext;
        // Reattaching to a different activity fails this check instead of reusing a wrapper bound
        // to the old one.
        Preconditions.checkState(_componentContext == null || FragmentComponentManager.findActivity(_componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            // The fragment has no members to inject; only the component type is checked
            RepeatDaysInjector injector = (RepeatDaysInjector) generatedComponent();
            RepeatDaysDialogFragment fragment = (RepeatDaysDialogFragment) this;
            injector.getClass();
        }
    }
}
