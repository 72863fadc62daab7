package app.settings.adapter

import com.solrolio.enums.ProfileItemType

// The callback types the profile rows' listeners hand their taps and toggles to.
typealias BooleanAction = (Boolean) -> Unit
typealias VoidCallback = () -> Unit
typealias ClickAction = () -> Unit
typealias ClickActionB = () -> Unit
typealias ProfileActionCallback = () -> Unit
typealias ClickCallback = (Boolean, ProfileItemType) -> Unit
