/*
 * Supplies the remove-employee title string to ConfirmRemoveEmployeeViewModel's lazy title,
 * resolved through the owner's public resources.
 */
package app.confirm

import com.solrolio.R

class RemoveEmployeeTitleLambda(private val owner: ConfirmRemoveEmployeeViewModel): () -> String {

    override fun invoke(): String {
        val title = owner.resources.getString(R.string.title_remove_employee)
        return title
    }
}
