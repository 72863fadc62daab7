package app.profile3

import com.solrolio.entity.request.UpdateUserRequest

/** Saves the user's changed settings (the punch-in type) and applies what the server returns. */
fun fetchUsersContinuation(viewModel: ProfileViewModel2, data: UpdateUserRequest) = UserUpdateLaunch(viewModel, data)()
