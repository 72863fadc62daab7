/*
 * Lists the selectable industries, each with a display-name resource, an icon resource and the
 * string used for the server.
 */
package com.solrolio.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solrolio.R

/**
 * serverValue is a var, so assigning it changes that constant for the whole process, because each
 * enum constant is a single shared instance; for example, HVAC starts with "hvac".
 */
enum class Industry(@StringRes val nameRes: Int, @DrawableRes val iconRes: Int, var serverValue: String) {
    FRAMING(R.string.industry_framing, R.drawable.ic_industry_framing, "framing"),
    LANDSCAPING(R.string.industry_landscaping, R.drawable.ic_industry_landscaping, "landscaping"),
    ROOFING(R.string.industry_roofing, R.drawable.ic_industry_roofing, "roofing"),
    CONCRETE(R.string.industry_concrete, R.drawable.ic_industry_concrete, "concrete"),
    DEMOLITION(R.string.industry_demolition, R.drawable.ic_industry_demolition, "demolition"),
    PLUMBING(R.string.industry_plumbing, R.drawable.ic_industry_plumbing, "plumbing"),
    ELECTRICAL(R.string.industry_electrical, R.drawable.ic_industry_electrical, "electrical"),
    HVAC(R.string.industry_hvac, R.drawable.ic_industry_hvac, "hvac"),
    PAINTING(R.string.industry_painting, R.drawable.ic_industry_painting, "painting"),
    FLOORING(R.string.industry_flooring, R.drawable.ic_industry_flooring, "flooring"),
    GENERAL(R.string.industry_general, R.drawable.ic_industry_general, "general"),
    POOLS(R.string.industry_pools, R.drawable.ic_industry_pools, "pools"),
    RESTORATION(R.string.industry_restoration, R.drawable.ic_industry_restoration, "restoration"),
    SOLAR(R.string.industry_solar, R.drawable.ic_industry_solar, "solar"),
    MASONRY(R.string.industry_masonry, R.drawable.ic_industry_masonry, "masonry"),
    WINDOWS_DOORS(R.string.industry_windows_doors, R.drawable.ic_industry_windows_doors, "windows_doors"),
    DRYWALL(R.string.industry_drywall, R.drawable.ic_industry_drywall, "drywall"),
    MAINTENANCE(R.string.industry_maintenance, R.drawable.ic_industry_maintenance, "maintenance"),
    /**
     * OTHER is the only constant whose serverValue is empty; every other constant uses its own
     * name in lowercase, such as "windows_doors" for WINDOWS_DOORS.
     */
    OTHER(R.string.industry_other, R.drawable.ic_industry_concrete, "")
}
