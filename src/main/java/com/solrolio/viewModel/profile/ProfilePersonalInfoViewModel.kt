/*
 * Builds the personal info rows shown on the profile screen and publishes them into infoItems when
 * loadItems runs. The order is a header, editable name and phone rows, an email row for owners
 * only, and a role row. A missing current user still yields the header and the name and phone rows
 * with null values, but no email or role row. currentUser() is called again for each row rather
 * than read once.
 */
package com.solrolio.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import com.solrolio.R
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import n5.StringUtils

class ProfilePersonalInfoViewModel(
    private val repository: ServiceDependencies,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    /**Variables*/
    private val _infoItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val infoItems: LiveData<List<ProfileRecyclerItem>> get() = _infoItems


    /**Methods*/
    override fun loadItems() {
        _infoItems.setValue(
            mutableListOf<ProfileRecyclerItem>().apply {
                // The header row is always first and does not depend on the user or company.
                add(
                    ProfileRecyclerItem.ProfileScreenInfoHeaderItem(
                        infoItem = ProfileMenuItem(
                            type = ProfileMenuType.PERSONAL_INFO,
                            titleResId = R.string.profile_account_personal_info,
                            iconResId = R.drawable.ic_profile_personal_info
                        )
                    )
                )
                // The name row is added even with no current user; its value is then null.
                add(
                    ProfileRecyclerItem.ProfileEditableItem(
                        type = ProfileItemType.YOUR_NAME,
                        isEditAvailable = true,
                        titleResourceId = R.string.profile_your_name,
                        itemValue = repository.currentUser()?.name
                    )
                )
                add(
                    ProfileRecyclerItem.ProfileEditableItem(
                        type = ProfileItemType.PHONE_NUMBER,
                        isEditAvailable = true,
                        titleResourceId = R.string.profile_phone_number,
                        itemValue = repository.currentUser()?.phone
                    )
                )
                // The email row needs both an OWNER role and a current company; with no company
                // nothing is added, even for an owner.
                if (repository.currentUser()?.role == UserRole.OWNER) {
                    repository.currentCompany()?.let {
                        // A null or empty company email shows the hint text as the row's value
                        // instead, so the row is never blank.
                        val ownerEmail =
                            if (StringUtils.isNotNullOrEmpty(it.email)) it.email
                            else repository.context.getString(R.string.create_company_email_hint)
                        add(
                            ProfileRecyclerItem.ProfileEditableItem(
                                type = ProfileItemType.OWNER_EMAIL,
                                isEditAvailable = true,
                                titleResourceId = R.string.profile_email_address,
                                itemValue = ownerEmail
                            )
                        )
                    }
                }
                // The role row is last and appears only when a current user exists.
                repository.currentUser()?.let { add(ProfileRecyclerItem.ProfileUserRoleItem(userRole = it.role)) }
            }
        )
    }
}
