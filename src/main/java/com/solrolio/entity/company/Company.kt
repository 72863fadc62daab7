/*
 * Company holds a company's settings, billing subscription and onboarding progress, decoded with
 * kotlinx.serialization, where several JSON keys differ from the property names (owner,
 * firstPunchin, stripeSubscription, usersCount). Its member functions and computed properties read
 * these fields to give derived flags. The onboarding checks look up companyProgressCheckList by
 * ProgressType, billing state comes from subscription and subscriptionType, and integration checks
 * read connectedIntegration.
 */
package com.solrolio.entity.company

import app.ui.isNonEmpty
import app.serializers.TravelTimeAllocationTypeSerializer
import com.solrolio.entity.connectedIntegrations.ConnectedIntegration
import com.solrolio.entity.features.FeaturesSettings
import com.solrolio.entity.headOffice.HeadOffice
import com.solrolio.entity.progress.CompanyProgress
import com.solrolio.enums.MigratedSubscriptionType
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.ProgressType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a default take it when their key is absent from the input, and
 * assignedTravelTime is decoded through its own serializer instead of the enum's default one.
 */
@Serializable
data class Company(

    val _id: String,

    var isUnpaidBreaksEnabled: Boolean,

    var name: String,

    val overburden: Double,

    var payPeriod: PayPeriod? = null,

    var nextPayPeriodStart: String? = null,

    var currentPayPeriodStart: String? = null,

    var workingDays: MutableList<Int>,

    @SerialName("owner")
    val ownerId: String?,

    val ownerName: String?,

    val invitationLink: String?,

    var isLocationEnabled: Boolean,

    var isRoundingEnabled: Boolean,

    var unpaidBreakSeconds: Int,

    @Deprecated("")
    val timeZoneOffset: Int? = null,

    var createdAt: String,

    val updatedAt: String,

    var clockInTime: String = "",

    var clockOutTime: String = "",

    var workingHoursStart: String = "",

    var workingHoursEnd: String = "",

    @SerialName("firstPunchin")
    val firstPunchIn: String?,

    @SerialName("stripeSubscription")
    var subscription: com.solrolio.entity.subscription.Subscription?,

    var email: String?,

    var industries: MutableList<String>? = null,

    var isTravelTimeEnabled: Boolean? = false,

    @Serializable(with = TravelTimeAllocationTypeSerializer::class)
    var assignedTravelTime: TravelTimeAllocationType? = null,

    var connectedIntegration: ConnectedIntegration? = null,

    @SerialName("usersCount")
    val userCount: Int?,

    var companyProgressCheckList: List<CompanyProgress>? = null,

    var isEarlyBirdModeEnabled: Boolean? = true,

    var isAfterHoursModeEnabled: Boolean? = true,

    var isDiscountNotified: Boolean = false,

    var subscriptionType: MigratedSubscriptionType?,

    val timezone: String? = null,

    val geofenceMaxRadius: Int?,

    val featuresSettings: FeaturesSettings?,

    var headOffice: HeadOffice? = null,

    val demoBookedDate: String? = null,

    var isPayPeriodDefault: Boolean = false,

    var clockInMethod: PunchInType? = null

    ) {

    // find takes the first entry of this type, so a duplicate entry is ignored; a null list, no
    // matching entry or a null isCompleted all give false.
    fun isEmployeeInvited() = companyProgressCheckList
        ?.find { it.type == ProgressType.INVITE_EMPLOYEE }
        ?.isCompleted ?: false

    fun isFirstProjectWasAdded() = companyProgressCheckList
        ?.find { it.type == ProgressType.ADD_FIRST_PROJECT }
        ?.isCompleted ?: false

    // Same lookup as the checks above, keyed on ADD_PAY_PERIOD; it reads only the checklist, not
    // payPeriod or isPayPeriodDefault.
    fun isPayPeriodAdded() = companyProgressCheckList
        ?.find { it.type == ProgressType.ADD_PAY_PERIOD }
        ?.isCompleted ?: false

    fun isCompanySetUp() = companyProgressCheckList
        ?.find { it.type == ProgressType.SETUP_COMPANY }
        ?.isCompleted ?: false

    // A TRIAL company reads trialEnd and any other type reads currentPeriodEnd; with no
    // subscription the value is null.
    val endDateOfCurrentPurchase: String?
        get() = if (subscriptionType == MigratedSubscriptionType.TRIAL) subscription?.trialEnd else subscription?.currentPeriodEnd

    // Comparing with != true blocks content both when subscription is null and when isActive()
    // returns false, so a company without a subscription gives true.
    val isContentBlock get() = subscription?.isActive() != true

    // The safe call passes null to isNonEmpty when connectedIntegration is null, and the whole
    // quickBooksV2 value is tested, not a field of it.
    fun isQuickBooksConnected() = connectedIntegration?.quickBooksV2.isNonEmpty()

    // Unlike the QuickBooks check, this one tests only the companyCam id value.
    fun isCompanyCamConnected() = connectedIntegration?.companyCam?.id.isNonEmpty()
}
