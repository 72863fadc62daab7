/*
 * Adds Dagger Hilt setup to a custom dialog fragment parameterized by a ViewBinding type. The
 * constructor forwards the binding factory to BaseCustomDialogFragment. Attach wraps the host
 * context and, only once, fetches the fragment component, cast to OverlappingContinuation, from a
 * manager created lazily under double-checked locking. The fragment's context, inflater and
 * default ViewModel factory are all served through Hilt helpers.
 */
package com.solrolio.view.dialog.confirm;

import app.dialog.args.OverlappingContinuation;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseCustomDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfirmOverlappingDialog<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the cast, so a failing cast is not retried by the other onAttach overload.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Only meaningful after ensureContextWrapper has run; before that it is false.
     */
    public boolean hasHiltContext = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null as a detached fragment does.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for the dialog get a context that carries this fragment's Hilt wrapper,
        // with a new wrapper made per call.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must finish first so that the context to wrap is available.
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs only once per instance
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException unless the component implements
            // OverlappingContinuation.
            OverlappingContinuation injector = (OverlappingContinuation) generatedComponent();
            ConfirmOverlappingDialog dialog = (ConfirmOverlappingDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Allows a repeat attach only to the same activity the existing wrapper resolves to; a
        // different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OverlappingContinuation injector = (OverlappingContinuation) generatedComponent();
            ConfirmOverlappingDialog dialog = (ConfirmOverlappingDialog) this;
            injector.getClass();
        }
    }

    @Override // generated.ComponentProvider
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call returns the component of the single manager created above.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so that injected view models can be
        // created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Takes an inflater, a parent ViewGroup and a Boolean and returns the binding. The function is
     * passed unchanged to the base class.
     */
    public Hilt_ConfirmOverlappingDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }
}
