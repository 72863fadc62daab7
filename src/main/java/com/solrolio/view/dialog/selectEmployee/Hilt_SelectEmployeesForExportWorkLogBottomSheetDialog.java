package com.solrolio.view.dialog.selectEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bv.l_2;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;
import com.google.protobuf.i1_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import employees.SelectEmployeesEntryPoint;

import fs.b_2;

import i5.a_2;

/**
 * Base for SelectEmployeesForExportWorkLogBottomSheetDialog; VB is the binding type that the
 * passed inflater builds.
 */
public abstract class Hilt_SelectEmployeesForExportWorkLogBottomSheetDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
    /**
     * Volatile is what makes the double-checked creation in b() correct.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean componentInjected = false;
    public boolean isHiltContext;
    public Hilt_SelectEmployeesForExportWorkLogBottomSheetDialog(
            l_2<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object b() {
        // Double-checked locking creates the component manager only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null when there is no host context and the context was never marked as Hilt; otherwise
        // always the cached wrapper.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.ensureFragmentContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cs.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper once; later calls keep the first wrapper and its isHiltContext value.
     */
    public final void ensureFragmentContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = as.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Comes first so super.getContext() is available to ensureFragmentContext.
        super.onAttach(context);
        this.ensureFragmentContext();
        // The flag is set before injecting, so even if both onAttach overloads run, injection
        // happens once and is not retried on failure.
        if (!this.componentInjected) {
            this.componentInjected = true;
            // The component must implement SelectEmployeesEntryPoint, otherwise this throws
            // ClassCastException.
            SelectEmployeesEntryPoint entryPoint = (SelectEmployeesEntryPoint)this.b();
            SelectEmployeesForExportWorkLogBottomSheetDialog frg = ((SelectEmployeesForExportWorkLogBottomSheetDialog)this);
            entryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // Passes when no wrapper exists yet, or when a repeat attach is to the same activity.
        i1_2.e(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            SelectEmployeesEntryPoint entryPoint = (SelectEmployeesEntryPoint)this.b();
            SelectEmployeesForExportWorkLogBottomSheetDialog frg = ((SelectEmployeesForExportWorkLogBottomSheetDialog)this);
            entryPoint.inject();
        }

    }
}
