package navigation

import com.solrolio.entity.headOffice.HeadOffice
import com.solrolio.entity.location.Location
import com.solrolio.enums.HeadOfficeMode
import com.solrolio.enums.NavigateTo

/** The head office editor's arguments: the head office being edited (null when set up), its place, where to go after. */
data class HeadOfficeArgs(
    val headOffice: HeadOffice?,
    val location: Location?,
    val navigateTo: NavigateTo,
    val headOfficeMode: HeadOfficeMode
)
