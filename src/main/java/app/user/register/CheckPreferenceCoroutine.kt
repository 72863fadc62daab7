/*
 * Emits the default event on the invite tabs model's appEventBus.
 */
package app.user.register


suspend fun InviteTabsViewModel.CheckPreferenceCoroutine() {
    appEventBus.emitDefaultEvent()
}
