/*
 * Backs a confirmation dialog for changing a user's role. Its arguments come lazily from a title
 * provider. updateSpanText turns them into a title id, two styled spans and the user name.
 * buildArguments passes the action type back under a fixed key.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.properties.SpanProperties
import com.solrolio.enums.ChangeUserRoleActionType
import dialog.SpanDialogViewModel
import zh.ChangeUserRoleTitleProvider

class ConfirmChangeUserRoleViewModel(
    val resources: Resources,
    val savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory,
) : SpanDialogViewModel(spanPropertiesBuilder) {

    private val spanTextLiveData = MutableLiveData<Triple<SpanProperties, SpanProperties, String>>()
    /**
     * This is the same object as spanTextLiveData, holding the role-change span, the target-role
     * span and the user name, in that order.
     */
    val spanText = spanTextLiveData

    val titleResIdLiveData = MutableLiveData<Int>()

    override val bodyText: String = ""

    /**
     * Resolved on first access, which is the first call to either buildArguments or
     * updateSpanText, and reused after that.
     */
    private val argsLazy = lazy(ChangeUserRoleTitleProvider(this))

    override fun getDialogTag(): String {
        return "confirm.change.user.role"
    }

    override fun buildArguments(): Bundle {
        val actionType = argsLazy.value.actionType
        return bundleOf(
            "key.change.user.action.type" to actionType
        )
    }

    /**
     ** updates span text for layout textView
     */
    override fun updateSpanText() {
        val args = argsLazy.value
        val actionType: ChangeUserRoleActionType = args.actionType

        // The same resource id serves both as the title and as the text of the first span.
        titleResIdLiveData.value = actionType.changeRoleType.nameResId

        val role = spanPropertiesBuilder.build(
            text = resources
                .getString(actionType.changeRoleType.nameResId)
        )

        val userRole = spanPropertiesBuilder.build(
            text = resources
                .getString(actionType.targetRole.roleName)
        )

        // This sets value directly, so the method must be called on the main thread.
        spanTextLiveData.value = Triple(
            first = role,
            second = userRole,
            third = args.userName
        )
    }
}
