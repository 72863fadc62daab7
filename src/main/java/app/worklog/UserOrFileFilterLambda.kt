package app.worklog

import app.io.FileWriter
import com.solrolio.entity.user.User
import java.io.File
import java.nio.charset.Charset

/**
 * Single-argument function wrappers that capture a context argument and apply
 * their logic to the value they are invoked with.
 */
sealed class UserOrFileFilterLambda(val argument: Any) : (Any) -> Any {

    /**
     * Tests whether a user has the same ID as the view model's current user.
     *
     * @param viewModel The WorkLogViewModel whose currentUser provides the target ID.
     * @param input The user object to test for matching ID.
     * @return `true` if the user's ID matches the current user's ID, `false` otherwise.
     */
    class SelectCurrentUser(viewModel: Any) : UserOrFileFilterLambda(viewModel) {
        override fun invoke(input: Any): Any {
            // The input must be a User and the captured argument a WorkLogViewModel, or this
            // throws ClassCastException.
            val user = input as User
            // With no current user, this is true only for a user whose id is null.
            return user.id == (argument as WorkLogViewModel).currentUser?.id
        }
    }

    /**
     * Reads the given file's contents with the captured charset.
     *
     * @param dateFilter The [Charset] used to read the file.
     * @param file The [File] to read.
     * @return The file's contents.
     */
    class SelectByDate(dateFilter: Any) : UserOrFileFilterLambda(dateFilter) {
        override fun invoke(file: Any): Any {
            // A non-File input or a non-Charset argument throws ClassCastException.
            return FileWriter.readText(file as File, argument as Charset)
        }
    }
}
