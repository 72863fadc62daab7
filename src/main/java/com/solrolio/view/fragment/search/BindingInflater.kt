/*
 * Builds the search screen's view binding by inflating its layout without attaching it, adding it
 * to the container by hand only when asked.
 */
package com.solrolio.view.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrolio.R
import com.solrolio.databinding.FragmentProjectSearchBinding

internal object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentProjectSearchBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentProjectSearchBinding {
        val view = inflater.inflate(R.layout.fragment_project_search, container, false)
        // Inflating with attach false keeps the inflated layout as the returned root, so bind gets
        // the layout and not the container.
        if (attachToParent)(container?.addView(view))
        return FragmentProjectSearchBinding.bind(view)
    }
}
