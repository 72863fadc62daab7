/*
 * Computes the delete-crew title for the lazy title of ConfirmDeleteCrewViewModel, using its
 * owner's resources.
 */
package app.confirm

import com.solrolio.R

class DeleteCrewTitleLambda(private val owner: ConfirmDeleteCrewViewModel): () -> String {

    override fun invoke(): String {
        val title = owner.resources.getString(R.string.title_delete_crew)
        return title
    }
}
