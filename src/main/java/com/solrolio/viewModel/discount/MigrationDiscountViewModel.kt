/*
 * Turns the stored company's subscription type into a migration discount offer and exposes its
 * styled texts through LiveData. The init coroutine picks a MigrationDiscount variant, builds its
 * spans, keeps it in currentDiscount and publishes its animation and texts. refreshBottomText
 * reads that same field, so it does nothing until the coroutine has stored an offer, or ever when
 * the type maps to none. submitMigrationOptIn sends the opt-in to the repository and, on a
 * successful response, saves the returned company and switches the launch point to Home.
 */
package com.solrolio.viewModel.discount

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.migrationDiscount.MigrationDiscount
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.MigratedSubscriptionType
import app.core.DateTimeHelper
import event.LoadingEvent
import kotlinx.coroutines.launch
import migration.DiscountBuilder
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import spans.setFont
import spans.setTextSize

class MigrationDiscountViewModel(
    private val discountBuilder: DiscountBuilder,
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {

    /**
     * The offer chosen in init. It is null until the coroutine finishes and stays null when the
     * subscription type has no matching offer; refreshBottomText uses it to pick the bottom text.
     */
    private var currentDiscount: MigrationDiscount? = null

    val topTextLiveData = MutableLiveData<SpannableString>()
    val lottieAnimLiveData = MutableLiveData<Int>()
    val subtitle1LiveData = MutableLiveData<SpannableString>()
    val subtitle2LiveData = MutableLiveData<SpannableString>()
    val hideSubtitle2LiveData = MutableLiveData<Boolean>()
    val bottomTextLiveData = MutableLiveData<String>()

    init {
        // Runs in viewModelScope on the main dispatcher, which is what allows the LiveData value
        // writes below; it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {

            // A missing company and a null subscription type both give null here, which leads to
            // no offer and no LiveData updates.
            val subscriptionType = appPreferences.company?.subscriptionType
            val textFormatter = discountBuilder.textFormatter
            val resources = textFormatter.resources
            val context = textFormatter.context

            // Branch order settles overlaps: the three named types are matched first, and among
            // the rest a type counted as monthly is checked before annual, so a type in both plan
            // groups gets the monthly offer. Any other type gives null.
            val currentDiscount: MigrationDiscount? = if (subscriptionType == null) null else when (subscriptionType) {
                MigratedSubscriptionType.TRIAL_MONTHLY -> {

                    // The trial top text uses one font and one size over the whole string, with
                    // span ranges from 0 to its length and the end exclusive.
                    val topText = run {
                        val text = resources.getString(R.string.migration_discount_trial_top_text)
                        val spannableString = SpannableString(text)
                        val textDpSize = R.dimen.text_small_large_plus

                        spannableString.setFont(
                            context,
                            R.font.poppins_semibold,
                            start = 0,
                            end = text.length
                        )
                        spannableString.setTextSize(context, textDpSize, 0, text.length)


                        spannableString
                    }

                    // The two parts are styled separately. For parts of lengths 5 and 10, bold
                    // with the big size covers 0 to 5 and regular with the medium size covers 5 to
                    // 15, so the first part's length is the boundary.
                    val subtitle1 = run {
                        val text1 =
                            resources.getString(R.string.migration_discount_trial_sub1_text_part_1)
                        val text2 =
                            resources.getString(R.string.migration_discount_trial_sub1_text_part_2)
                        val finalText = text1 + text2

                        val spannableString = SpannableString(finalText)
                        val firstTextLengthDpSize = R.dimen.text_big
                        val secondTextLengthDpSize = R.dimen.text_medium

                        spannableString.setFont(
                            context,
                            R.font.poppins_bold,
                            start = 0,
                            end = text1.length
                        )

                        spannableString.setTextSize(
                            context,
                            firstTextLengthDpSize,
                            start = 0,
                            end = text1.length
                        )

                        spannableString.setFont(
                            context,
                            R.font.poppins_regular,
                            start = text1.length,
                            end = finalText.length
                        )

                        spannableString.setTextSize(
                            context,
                            secondTextLengthDpSize,
                            start = text1.length,
                            end = finalText.length
                        )

                        spannableString
                    }

                    // The second subtitle is built by the shared formatter from three string
                    // resources rather than styled inline.
                    val subtitle2 = textFormatter.subtitleOf(
                        R.string.migration_discount_trial_sub2_text_part_1,
                        R.string.migration_discount_trial_sub2_text_part_2,
                        R.string.migration_discount_trial_sub2_text_part_3
                    )

                    MigrationDiscount.TrialMigrationDiscount(topText, subtitle1, subtitle2)
                }

                MigratedSubscriptionType.ON_HOLD -> {

                    val topText = run {
                        val text =
                            resources.getString(R.string.migration_discount_on_hold_top_text)
                        val spannableString = SpannableString(text)
                        val textDpSize = R.dimen.text_small_large_plus

                        spannableString.setFont(
                            context,
                            R.font.poppins_semibold,
                            start = 0,
                            end = text.length
                        )
                        spannableString.setTextSize(context, textDpSize, 0, text.length)


                        spannableString
                    }

                    // Unlike the trial offer, only the font changes at the part boundary; one
                    // medium size is applied over the whole text, from 0 to its full length.
                    val subtitle1 = run {
                        val text1 =
                            resources.getString(R.string.migration_discount_on_hold_sub1_text_part_1)
                        val text2 =
                            resources.getString(R.string.migration_discount_on_hold_sub1_text_part_2)
                        val finalText = text1 + text2

                        val spannableString = SpannableString(finalText)
                        val textDpSize = R.dimen.text_medium

                        spannableString.setFont(
                            context,
                            R.font.poppins_bold,
                            start = 0,
                            end = text1.length
                        )

                        spannableString.setFont(
                            context,
                            R.font.poppins_regular,
                            start = text1.length,
                            end = finalText.length
                        )

                        spannableString.setTextSize(context, textDpSize, 0, finalText.length)

                        spannableString
                    }

                    val subtitle2 = textFormatter.subtitleOf(
                        R.string.migration_discount_on_hold_sub2_text_part_1,
                        R.string.migration_discount_on_hold_sub2_text_part_2,
                        R.string.migration_discount_on_hold_sub2_text_part_3,
                    )

                    MigrationDiscount.OnHoldMigrationDiscount(topText, subtitle1, subtitle2)
                }

                MigratedSubscriptionType.ENTERPRISE -> {

                    // The enterprise and monthly offers take their top text from the formatter's
                    // two-part builder, while the trial and on-hold offers build it inline.
                    val topText = textFormatter.topTextOf(
                        R.string.migration_discount_enterprise_top_text_part_1,
                        R.string.migration_discount_enterprise_top_text_part_2
                    )

                    // Three fonts cover consecutive ranges. With part lengths 4, 6 and 8, medium
                    // covers 0 to 4, bold 4 to 10 and regular 10 to 18, and then one medium size
                    // spans all 18 characters.
                    val subtitle1 = run {
                        val text1 =
                            resources.getString(R.string.migration_discount_enterprise_sub1_text_part_1)
                        val text2 =
                            resources.getString(R.string.migration_discount_enterprise_sub1_text_part_2)
                        val text3 =
                            resources.getString(R.string.migration_discount_enterprise_sub1_text_part_3)

                        val finalText = text1 + text2 + text3

                        val spannableString = SpannableString(finalText)
                        val textDpSize = R.dimen.text_medium

                        spannableString.setFont(
                            context,
                            R.font.poppins_medium,
                            start = 0,
                            end = text1.length
                        )

                        spannableString.setFont(
                            context,
                            R.font.poppins_bold,
                            start = text1.length,
                            end = text1.length + text2.length
                        )

                        spannableString.setFont(
                            context,
                            R.font.poppins_regular,
                            start = text1.length + text2.length,
                            end = finalText.length
                        )

                        spannableString.setTextSize(context, textDpSize, 0, finalText.length)

                        spannableString
                    }

                    val subtitle2 = textFormatter.subtitleOf(
                        R.string.migration_discount_enterprise_sub2_text_part_1,
                        R.string.migration_discount_enterprise_sub2_text_part_2,
                        R.string.migration_discount_enterprise_sub2_text_part_3
                    )

                    MigrationDiscount.EnterpriseMigrationDiscount(topText, subtitle1, subtitle2)
                }

                else -> when {
                    subscriptionType.isPartOfMonthlyPlans() -> {

                        val topText = textFormatter.topTextOf(
                            R.string.migration_discount_monthly_top_text_part_1,
                            R.string.migration_discount_monthly_top_text_part_2
                        )

                        // Styled exactly like the enterprise first subtitle, with three
                        // consecutive font ranges and one size, but using the monthly strings.
                        val subtitle1 = run {
                            val text1 =
                                resources.getString(R.string.migration_discount_monthly_sub1_text_part_1)
                            val text2 =
                                resources.getString(R.string.migration_discount_monthly_sub1_text_part_2)
                            val text3 =
                                resources.getString(R.string.migration_discount_monthly_sub1_text_part_3)

                            val finalText = text1 + text2 + text3

                            val spannableString = SpannableString(finalText)
                            val textDpSize = R.dimen.text_medium

                            spannableString.setFont(
                                context,
                                R.font.poppins_medium,
                                start = 0,
                                end = text1.length
                            )

                            spannableString.setFont(
                                context,
                                R.font.poppins_bold,
                                start = text1.length,
                                end = text1.length + text2.length
                            )

                            spannableString.setFont(
                                context,
                                R.font.poppins_regular,
                                start = text1.length + text2.length,
                                end = finalText.length
                            )

                            spannableString.setTextSize(context, textDpSize, 0, finalText.length)

                            spannableString
                        }

                        val subtitle2 = textFormatter.subtitleOf(
                            R.string.migration_discount_monthly_sub2_text_part_1,
                            R.string.migration_discount_monthly_sub2_text_part_2,
                            R.string.migration_discount_monthly_sub2_text_part_3
                        )

                        MigrationDiscount.MonthlyMigrationDiscount(topText, subtitle1, subtitle2)
                    }

                    subscriptionType.isPartOfAnnualPlans() -> {
                        // The end date is read through discountBuilder's preferences and date
                        // helper; the formatted result fills the annual subtitle below.
                        val endDate = discountBuilder.appPreferences.company?.endDateOfCurrentPurchase
                        val dateString = discountBuilder.dateTimeUtils.formatDate(endDate)

                        val topText = textFormatter.topTextOf(
                            R.string.migration_discount_annual_top_text_part_1,
                            R.string.migration_discount_annual_top_text_part_2
                        )

                        val subtitle1 = run {
                            val text = context.getString(R.string.migration_discount_annual_sub1_text)
                            // String.format puts dateString into the resource's placeholder before
                            // the spans are applied, so ranges based on finalText.length match the
                            // text actually shown.
                            val finalText = text.format(dateString)

                            val spannableString = SpannableString(finalText)

                            spannableString.setFont(
                                context,
                                R.font.poppins_medium,
                                start = 0,
                                end = finalText.length
                            )

                            spannableString.setTextSize(
                                context,
                                R.dimen.text_regular_plus,
                                0,
                                finalText.length
                            )

                            spannableString
                        }

                        // The annual offer is built with only a top text and one subtitle and no
                        // second subtitle argument.
                        MigrationDiscount.AnnualMigrationDiscount(topText, subtitle1)
                    }

                    else -> null
                }
            }

            // The local val shadows the property, so the labelled this is needed to store the
            // offer in the field that refreshBottomText reads.
            this@MigrationDiscountViewModel.currentDiscount = currentDiscount
            
            // With no offer, the LiveData keep whatever value they had, which is none on a fresh
            // ViewModel.
            currentDiscount?.let {

                lottieAnimLiveData.value = it.lottieAnim
                topTextLiveData.value = it.topText
                // Null subtitles become empty spannables, so observers never receive null text.
                subtitle1LiveData.value = it.subtitle1Text ?: SpannableString("")
                subtitle2LiveData.value = it.subtitle2Text ?: SpannableString("")
                // Set to true exactly when subtitle2 is null or blank.
                hideSubtitle2LiveData.value = it.subtitle2Text.isNullOrBlank()
            }
        }
    }

    /**
     * Suspends while the repository updates the company, so it must be called from a coroutine. It
     * shows loading first; a success hides it, and an error result goes to showError.
     */
    suspend fun submitMigrationOptIn() {
        loading()

        val request = UpdateCompanyRequest(
            hasOptedForMigrationDiscount = true
        )

        when(val result = companyRepository.updateCompany(request)) {

            is DataSourceResult.Success -> {
                // There are two levels of nullable data, the result's payload and its inner data.
                // If either is null, loading is still hidden, but nothing is stored and no event
                // is posted.
                val response = result.data?.data

                hideLoading()

                response?.let {


                    val company = it.company
                    // Stores the returned company and sets the next launch to Home before posting
                    // the event, so the preferences are already updated when LoadingEvent(false)
                    // is sent.
                    appPreferences.company = company
                    appPreferences.launchPoint = LaunchPoint.Home

                    postEvent(LoadingEvent(false))
                }
            }

            is DataSourceResult.Error -> showError(result.dataSourceError)
        }
    }

    /**
     * Does nothing while currentDiscount is null. With an end date, monthly and enterprise offers
     * format it into their bottom string and the other offers use their bottom string as is;
     * without an end date the bottom text becomes empty.
     */
    override fun refreshBottomText() {

        currentDiscount?.let {

            val endDateTimeMillis = appPreferences.company?.endDateOfCurrentPurchase

            val finalText = if (endDateTimeMillis != null) {
                val dateString = dateTimeUtils.formatDate(endDateTimeMillis)

                when (it) {
                    is MigrationDiscount.MonthlyMigrationDiscount,
                    is MigrationDiscount.EnterpriseMigrationDiscount -> {
                        val text = resource.getString(it.getBottomText())
                        // format fills the string's placeholder with dateString; Java ignores
                        // extra arguments, so a string without a placeholder comes back unchanged.
                        text.format(dateString)
                    }

                    else -> resource.getString(it.getBottomText())
                }
            } else {
                ""
            }

            bottomTextLiveData.value = finalText
        }
    }
}
