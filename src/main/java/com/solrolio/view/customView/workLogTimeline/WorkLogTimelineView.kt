/*
 * A vertical linear layout that holds an injected date-time helper; the shown code adds no child
 * views.
 */
package com.solrolio.view.customView.workLogTimeline

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import app.core.DateTimeHelper
import widget.BaseLinearLayout

class WorkLogTimelineView(context: Context, attr: AttributeSet?): BaseLinearLayout(context, attr){

    /**
     * Set by field injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dateTimeUtils: DateTimeHelper

    init {
        orientation = VERTICAL
    }

}
