package com.solrolio.view.customView.workLogTimeline

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import utils.DateTimeUtils
import widget.BaseLinearLayout

class WorkLogTimelineView(context: Context, attr: AttributeSet?): BaseLinearLayout(context, attr){

    /**
     * Reading this before injection runs throws UninitializedPropertyAccessException, because
     * lateinit has no default.
     */
    @Inject
    lateinit var dateTimeUtils: DateTimeUtils

    init {
        orientation = VERTICAL
    }

}
