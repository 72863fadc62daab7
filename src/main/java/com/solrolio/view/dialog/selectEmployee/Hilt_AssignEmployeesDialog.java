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

import employees.AssignEmployeesEntryPoint;

import fs.b_2;

import i5.a_2;

/**
 * Base for AssignEmployeesDialog; VB is the binding type produced by the passed inflater.
 */
public abstract class Hilt_AssignEmployeesDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
    /**
     * Volatile so threads that skip the lock in b() still see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean componentInjected = false;
    public boolean isHiltContext;

    public Hilt_AssignEmployeesDialog(l_2<? super LayoutInflater, ? extends VB> bindingInflater) {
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
        // Returns null before any host context exists; after detach, the cached wrapper is still
        // returned when isHiltContext is true.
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
     * Idempotent: the first base context seen is the one wrapped for the rest of the fragment's
     * life.
     */
    public final void ensureFragmentContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = as.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs before ensureFragmentContext so the base context it wraps is already set.
        super.onAttach(context);
        this.ensureFragmentContext();
        // Shared by both onAttach overloads so dependencies are injected once per instance.
        if (!this.componentInjected) {
            this.componentInjected = true;
            AssignEmployeesEntryPoint entryPoint = (AssignEmployeesEntryPoint)this.b();
            AssignEmployeesDialog frg = ((AssignEmployeesDialog)this);
            entryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, not the cached field, gives inflated views this fragment's
        // context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        i1_2.e(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            AssignEmployeesEntryPoint entryPoint = (AssignEmployeesEntryPoint)this.b();
            AssignEmployeesDialog frg = ((AssignEmployeesDialog)this);
            entryPoint.inject();
        }

    }
}
