/*
 * A callback that replaces the owner's punch list with the update, republishes that list to
 * _punches, and then redraws the punches on the map.
 */
package app.punch2

import app.ui.replaceAll

import com.solrolio.entity.punch.PunchUserModel

internal class EvsaRiaUpdate(val owner: SoldaTraViewModel) : (List<PunchUserModel>) -> Unit {

    override fun invoke(updatedEvsaRia: List<PunchUserModel>) {
        owner.punchUserModels.replaceAll(updatedEvsaRia)
        owner._punches.value = owner.punchUserModels
        owner.showPunchOnMap()
    }
}
