/*
 * Picks a migration discount for the stored company's subscription type, builds its styled texts,
 * and publishes them through LiveData for a screen to observe. The init coroutine chooses one
 * MigrationDiscount subtype and stores it in currentDiscount. onStop later reads that value to
 * fill bottomText with the purchase end date. onContinueClicked runs updateCompany, which marks
 * the discount as notified on the server, then saves the returned company, sets the launch point
 * to Home and navigates. With no company or an unmatched type, currentDiscount stays null and this
 * class sets neither the texts nor bottomText.
 */
package app.ui.migration

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import app.media.capture.SubscriptionTextFormatter
import app.migration.MigrationDiscountArgs
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.ui.setAbsoluteSize
import app.ui.setFontStyle
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.migrationDiscount.MigrationDiscount
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import kotlinx.coroutines.launch

class MigrationDiscountViewModel(
    private val migrationDiscountDataProvider: SubscriptionTextFormatter,
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
    private val companyRepository: CompanyRepository,
) : BaseViewModel() {

    /**
     * Null until the init coroutine assigns it; both the LiveData copy in init and onStop skip
     * their work while it is null.
     */
    var currentDiscount: MigrationDiscount? = null
    val topText = MutableLiveData<SpannableString>()
    /**
     * Receives the chosen discount's lottieAnim value unchanged.
     */
    val lottieAnim = MutableLiveData<Int>()
    val subtitle1Text = MutableLiveData<SpannableString>()
    val subtitle2Text = MutableLiveData<SpannableString>()
    /**
     * False when the chosen discount has no second subtitle or a blank one, as with the annual
     * discount, which is built without one.
     */
    val subtitle2Visible = MutableLiveData<Boolean>()
    /**
     * Filled only in onStop, either from the discount's bottom text resource or as an empty
     * string.
     */
    val bottomText = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            // A null company and a null subscription type both lead to a null discount.
            val subscriptionType = appPreferences.company?.subscriptionType
            val provider = migrationDiscountDataProvider
            // The when's value becomes currentDiscount; a type that matches no ordinal and is
            // neither a monthly nor an annual plan yields null.
            currentDiscount = if (subscriptionType != null) {
                val textBuilder = provider.textBuilder
                val res = textBuilder.resources
                val context = textBuilder.context
                // Enterprise, on-hold and trial subscription types are matched by their ordinals.
                when (subscriptionType.ordinal) {
                    18 -> {
                        val topText = textBuilder.buildTwoPartText(2132018116, 2132018117)
                        val first = res.getString(2132018110)
                        val second = res.getString(2132018111)
                        val third = res.getString(2132018112)
                        val text = first + second + third
                        val subtitle1 = SpannableString(text)
                        // The three font spans must meet end to end. With first "ab", second "cde"
                        // and third "f", they cover [0,2), [2,5) and [5,6), and the size span
                        // covers [0,6). Changing the concatenation order without changing these
                        // offsets would put a style on the wrong words.
                        subtitle1.setFontStyle(context, 2131296259, 0, first.length)
                        subtitle1.setFontStyle(context, 2131296256, first.length, first.length + second.length)
                        subtitle1.setFontStyle(context, 2131296261, first.length + second.length, text.length)
                        subtitle1.setAbsoluteSize(context, 2131166325, 0, text.length)
                        val subtitle2 = textBuilder.buildThreePartText(2132018113, 2132018114, 2132018115)
                        MigrationDiscount.EnterpriseMigrationDiscount(topText, subtitle1, subtitle2)
                    }

                    19 -> {
                        val title = res.getString(2132018133)
                        val topText = SpannableString(title)
                        // The title gets one font and one size across its whole length.
                        topText.setFontStyle(context, 2131296262, 0, title.length)
                        topText.setAbsoluteSize(context, 2131166340, 0, title.length)
                        val first = res.getString(2132018128)
                        val second = res.getString(2132018129)
                        val text = first + second
                        val subtitle1 = SpannableString(text)
                        // The first part gets one font and the rest gets another, with a single
                        // size spanning both.
                        subtitle1.setFontStyle(context, 2131296256, 0, first.length)
                        subtitle1.setFontStyle(context, 2131296261, first.length, text.length)
                        subtitle1.setAbsoluteSize(context, 2131166325, 0, text.length)
                        val subtitle2 = textBuilder.buildThreePartText(2132018130, 2132018131, 2132018132)
                        MigrationDiscount.OnHoldMigrationDiscount(topText, subtitle1, subtitle2)
                    }

                    20 -> {
                        val title = res.getString(2132018140)
                        val topText = SpannableString(title)
                        topText.setFontStyle(context, 2131296262, 0, title.length)
                        topText.setAbsoluteSize(context, 2131166340, 0, title.length)
                        val first = res.getString(2132018135)
                        val second = res.getString(2132018136)
                        val text = first + second
                        val subtitle1 = SpannableString(text)
                        // Unlike the on-hold branch, the trial subtitle gives each part its own
                        // absolute size as well as its own font.
                        subtitle1.setFontStyle(context, 2131296256, 0, first.length)
                        subtitle1.setAbsoluteSize(context, 2131166320, 0, first.length)
                        subtitle1.setFontStyle(context, 2131296261, first.length, text.length)
                        subtitle1.setAbsoluteSize(context, 2131166325, first.length, text.length)
                        val subtitle2 = textBuilder.buildThreePartText(2132018137, 2132018138, 2132018139)
                        MigrationDiscount.TrialMigrationDiscount(topText, subtitle1, subtitle2)
                    }

                    else -> if (subscriptionType.isPartOfMonthlyPlans()) {
                        // Same three-part span layout as the enterprise branch, using the monthly
                        // strings.
                        val topText = textBuilder.buildTwoPartText(2132018126, 2132018127)
                        val first = res.getString(2132018120)
                        val second = res.getString(2132018121)
                        val third = res.getString(2132018122)
                        val text = first + second + third
                        val subtitle1 = SpannableString(text)
                        subtitle1.setFontStyle(context, 2131296259, 0, first.length)
                        subtitle1.setFontStyle(context, 2131296256, first.length, first.length + second.length)
                        subtitle1.setFontStyle(context, 2131296261, first.length + second.length, text.length)
                        subtitle1.setAbsoluteSize(context, 2131166325, 0, text.length)
                        val subtitle2 = textBuilder.buildThreePartText(2132018123, 2132018124, 2132018125)
                        MigrationDiscount.MonthlyMigrationDiscount(topText, subtitle1, subtitle2)
                    } else if (subscriptionType.isPartOfAnnualPlans()) {
                        // This branch reads the company and the date helper through the provider's
                        // appPreferences and dateTimeUtils.
                        val company = provider.appPreferences.company
                        val endDate = company?.endDateOfCurrentPurchase
                        val formattedDate = provider.dateTimeUtils.toDatePattern(endDate)
                        val topText = textBuilder.buildTwoPartText(2132018107, 2132018108)
                        val format = context.getString(2132018106)
                        // String.format places the formatted end date into the resource string's
                        // placeholder.
                        val text = format.format(formattedDate)
                        val subtitle1 = SpannableString(text)
                        subtitle1.setFontStyle(context, 2131296259, 0, text.length)
                        subtitle1.setAbsoluteSize(context, 2131166333, 0, text.length)
                        // No second subtitle is passed, so subtitle2Text becomes an empty span and
                        // subtitle2Visible becomes false.
                        MigrationDiscount.AnnualMigrationDiscount(topText, subtitle1)
                    } else {
                        null
                    }
                }
            } else {
                null
            }

            // The LiveData values are written once, right after the discount is built.
            currentDiscount?.let {
                lottieAnim.value = it.lottieAnim
                topText.value = it.topText
                // A null subtitle is replaced by an empty span, so observers never receive null.
                subtitle1Text.value = it.subtitle1Text ?: SpannableString("")
                subtitle2Text.value = it.subtitle2Text ?: SpannableString("")
                // isNullOrBlank is true for null, so a discount without subtitle2Text sets
                // visibility to false.
                subtitle2Visible.value = it.subtitle2Text.isNullOrBlank().not()
            }
        }
    }

    override fun onStop() {
        currentDiscount?.let {
            val endDate = appPreferences.company?.endDateOfCurrentPurchase
            // When the company has no end date, date stays an empty string, and bottomText is
            // still overwritten with it.
            var date = ""
            endDate?.let { purchaseEndDate ->
                val convertedDate = dateTimeUtils.toDatePattern(purchaseEndDate)
                // Only monthly and enterprise bottom texts take the end date as a format argument.
                date = when (it) {
                    is MigrationDiscount.MonthlyMigrationDiscount, is MigrationDiscount.EnterpriseMigrationDiscount -> {
                        // For monthly and enterprise, the bottom text resource is a format string
                        // whose placeholder receives the converted end date.
                        resource.getString(it.bottomText).format(convertedDate)
                    }

                    else -> {
                        // For other discount types, the resource text is used as is and the
                        // converted date goes unused.
                        resource.getString(it.bottomText)
                    }

                }
            }
            bottomText.value = date
        }
    }

    fun onContinueClicked() {
        // Each click launches its own request; nothing here prevents a second click from sending
        // another one.
        viewModelScope.launch { updateCompany() }
    }

    suspend fun updateCompany() {
        showLoading()
        // The request sets only isDiscountNotified.
        val payload = UpdateCompanyRequest(isDiscountNotified = true)
        val resp = companyRepository.updateCompany(payload)
        if (resp is DataSourceResult.Success) {
            // The cast is unchecked. A null body yields null data, which hides loading but skips
            // saving and navigation.
            val response = resp.data as BaseDataResponse<CompanyResponse>?
            val data = response?.data
            // Loading is hidden either way; the preference writes and navigation happen only when
            // the response carries data.
            hideLoading()
            if (data != null) {
                // The company and launch point are saved before navigating, so the next screen
                // sees the updated preferences.
                appPreferences.company = data.company
                appPreferences.setLaunchPoint(LaunchPoint.Home)
                navigateTo(MigrationDiscountArgs(firstRunLogic = false))
            }
        } else if (resp is DataSourceResult.Error) {
            // The error goes to handleError, and hideLoading is not called on this path. A result
            // that is neither Success nor Error does nothing.
            handleError(resp.dataSourceError)
        }
    }
}
