package com.solrolio.entity.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** What a role may do with the company itself: the "company" group of the user's permissions. */
@Serializable
@Parcelize
data class CompanyPermission(
    var manageSubscription: Boolean,
    var manageUnpaidBreaks: Boolean,
    var manageCompanySettings: Boolean,
    var deleteCompany: Boolean
) : Parcelable
