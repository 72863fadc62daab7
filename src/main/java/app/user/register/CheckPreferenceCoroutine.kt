package app.user.register

import app.core.EventBus

suspend fun InviteTabsViewModel.CheckPreferenceCoroutine() {
    // Emits the default event on this view model's event bus.
    EventBus.emitDefaultEvent(eventBus = eventBus)
}
