/*
 * On each timer tick, snapshots the active punches under the list's lock and posts each one to
 * punchLiveData.
 */
package app.timeclock

import java.util.TimerTask

internal class ActivePunchTask(val viewModel: ClockInOutViewModel) : TimerTask() {
    override fun run() {
        val iterator = synchronized(viewModel.punches) { viewModel.punches.filter { it.isActive() } }.iterator()
        while (iterator.hasNext()) {
            viewModel.punchLiveData.postValue(iterator.next())
        }
    }
}
