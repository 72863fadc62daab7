/*
 * Wraps OptionFormBinding.inflate as a singleton function object, which TaskFragment passes to its
 * base class as the binding inflater.
 */
package com.solrolio.view.fragment.task

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OptionFormBinding

object FragmentTaskBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> OptionFormBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): OptionFormBinding {
        return OptionFormBinding.inflate(p1, p2, p3)
    }
}
