/*
 * Defines each user role with the colors, name string, optional badge drawables, optional
 * description and font used to draw it. kotlinx.serialization maps each constant to the serial
 * name set on its entry. Android parceling writes only the constant's name, and CREATOR rebuilds
 * the role with valueOf. toAssignedUser wraps a role in an AssignableUserRole.
 */
package com.solrolio.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import com.solrolio.R
import com.solrolio.entity.role.AssignableUserRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Badge and description resources default to null, so roles such as UNASSIGNED or INVITED leave
 * them unset and callers must handle null; every entry gives both colors the same resource.
 */
@Serializable
enum class UserRole(
    @ColorRes val roleBorderColorRes: Int,
    @ColorRes val roleSecondaryColorRes: Int,
    @StringRes val roleName: Int,
    @DrawableRes val roleBadgeRes: Int? = null,
    @DrawableRes val roleBadgeResBig: Int? = null,
    @StringRes val descriptionRes: Int? = null,
    @FontRes val fontRes: Int
) : Parcelable {

    /**
     * OWNER has badges but no description, unlike MANAGER, SUPERVISOR and LABOURER.
     */
    @SerialName("owner")
    OWNER(
        roleBorderColorRes = R.color.color_progress_orange,
        roleSecondaryColorRes = R.color.color_progress_orange,
        roleName = R.string.account_owner,
        roleBadgeRes = R.drawable.ic_account_owner,
        roleBadgeResBig = R.drawable.ic_account_owner_big,
        fontRes = R.font.montserrat_medium
    ),

    /**
     * UNASSIGNED and INVITED use montserrat_regular; all other roles use montserrat_medium.
     */
    @SerialName("unassigned")
    UNASSIGNED(
        roleBorderColorRes = R.color.color_gray3,
        roleSecondaryColorRes = R.color.color_gray3,
        roleName = R.string.unassigned,
        fontRes = R.font.montserrat_regular
    ),

    @SerialName("manager")
    MANAGER(
        roleBorderColorRes = R.color.color_primary,
        roleSecondaryColorRes = R.color.color_primary,
        roleName = R.string.manager_uppercase,
        roleBadgeRes = R.drawable.ic_manager,
        roleBadgeResBig = R.drawable.ic_manager_big,
        descriptionRes = R.string.manager_description,
        fontRes = R.font.montserrat_medium
    ),

    @SerialName("supervisor")
    SUPERVISOR(
        roleBorderColorRes = R.color.color_primary_char,
        roleSecondaryColorRes = R.color.color_primary_char,
        roleName = R.string.supervisor,
        roleBadgeRes = R.drawable.ic_supervisor,
        roleBadgeResBig = R.drawable.ic_supervisor_big,
        descriptionRes = R.string.supervisor_description,
        fontRes = R.font.montserrat_medium
    ),

    @SerialName("labourer")
    LABOURER(
        roleBorderColorRes = R.color.color_secondary,
        roleSecondaryColorRes = R.color.color_secondary,
        roleName = R.string.labourer,
        roleBadgeRes = R.drawable.ic_labourer,
        roleBadgeResBig = R.drawable.ic_labourer_big,
        descriptionRes = R.string.labourer_description,
        fontRes = R.font.montserrat_medium
    ),

    /**
     * Serialized as camelCase "nonAppUser", whereas UserStatus.NON_APP_USER uses "non_app_user",
     * so text from one enum does not parse as the other.
     */
    @SerialName("nonAppUser")
    NON_APP_USER(
        roleBorderColorRes = R.color.color_setting_garlic,
        roleSecondaryColorRes = R.color.color_setting_garlic,
        roleName = R.string.non_app_user,
        fontRes = R.font.montserrat_medium
    ),

    @SerialName("invited")
    INVITED(
        roleBorderColorRes = R.color.color_gray3,
        roleSecondaryColorRes = R.color.color_gray3,
        roleName = R.string.invited,
        fontRes = R.font.montserrat_regular
    ),

    @SerialName("deactivated")
    DEACTIVATED(
        roleBorderColorRes = R.color.color_setting_garlic,
        roleSecondaryColorRes = R.color.color_setting_garlic,
        roleName = R.string.deactivated,
        fontRes = R.font.montserrat_medium
    ),;

    /**
     * Wraps this role in an AssignableUserRole, passing false as the second argument.
     */
    fun toAssignedUser(): AssignableUserRole {
        return AssignableUserRole(this, false)
    }

    override fun describeContents() = 0
    /**
     * Only the constant name is parceled and flags are ignored, so renaming a constant stops
     * parcels holding the old name from being read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRole> = object : Parcelable.Creator<UserRole> {
            // valueOf throws IllegalArgumentException for an unknown name, and !! throws on a null
            // string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<UserRole?> = arrayOfNulls(size)
        }
    }
}
