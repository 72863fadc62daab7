/*
 * Each run adds 1000 ms to elapsedMillis and refreshes the elapsed text.
 */
package app.projects

import java.util.TimerTask

class ElapsedTimerTask(private val viewModel: ProjectMainViewModel) : TimerTask() {
    override fun run() {
        viewModel.elapsedMillis += 1000
        viewModel.updateElapsedText()
    }
}
