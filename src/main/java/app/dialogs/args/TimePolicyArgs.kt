package app.dialogs.args

/** The delete-time-off-policy dialog's argument: the type of the policy to delete. */
data class TimePolicyArgs(val type: String)
