/*
 * Connects a bottom-sheet dialog to a fragment-scoped dependency component and gives it a wrapped
 * context, inflater and view-model factory. generatedComponent creates one
 * FragmentComponentManager on first use and shares it. Each onAttach overload builds the context
 * wrapper once, casts the component to AutoClockInOutEntryPoint and runs inject at most once.
 * getContext and onGetLayoutInflater then hand out wrappers built from this fragment.
 */
package com.solrolio.view.dialog.clockInOut;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import clockinout.AutoClockInOutEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AutoClockInOutBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unsynchronized null check in generatedComponent sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Only generatedComponent locks on this object.
     */
    public final Object componentLock = new Object();
    /**
     * Built once by ensureFragmentContext. The Activity overload of onAttach later compares its
     * host activity against a new attach.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Keeps injection to at most once when both onAttach overloads run for one fragment instance.
     */
    public boolean componentInjected = false;
    /**
     * Set only inside ensureFragmentContext, right after the wrapper is stored, so a true value
     * means the wrapper is non-null.
     */
    public boolean isHiltContext;
    public Hilt_AutoClockInOutBottomSheetDialog(
            Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        // Passes the binding inflater function straight to the base class; nothing
        // component-related happens until attach.
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the component manager only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Every call goes through the single manager stored above.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false. Before any attach
        // both hold, so null comes back. Once the flag is true, the stored wrapper is returned
        // even with no base context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.ensureFragmentContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base class's factory to DefaultViewModelFactories.getFragmentFactory and
        // returns its result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureFragmentContext() {
        // A non-null wrapper turns later calls into no-ops, so the base context seen on the first
        // call is the one kept.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs the base attach first so super.getContext() is set before ensureFragmentContext
        // wraps it.
        super.onAttach(context);
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            // Set before the cast and inject, so a failure there is not retried on a later attach.
            this.componentInjected = true;
            AutoClockInOutEntryPoint entryPoint = (AutoClockInOutEntryPoint)this.generatedComponent();
            AutoClockInOutBottomSheetDialog frg = ((AutoClockInOutBottomSheetDialog)this);
            entryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater and leaves the base one unchanged. The clone's
        // context is a wrapper built from that inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this same activity. Attaching to a different activity after the wrapper exists fails
        // with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            AutoClockInOutEntryPoint entryPoint = (AutoClockInOutEntryPoint)this.generatedComponent();
            AutoClockInOutBottomSheetDialog frg = ((AutoClockInOutBottomSheetDialog)this);
            entryPoint.inject();
        }

    }
}
