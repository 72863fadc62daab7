/*
 * Wraps a full notifyDataSetChanged on a UserListAdapter as a Runnable that can be posted.
 */
package app.employees

class NotifyDataChangedRunnable(val adapter: UserListAdapter) : Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
