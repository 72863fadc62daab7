/*
 * Builds a CompanyProgressSync from the given preferences, company repository and event bus,
 * passing them in that order through a Java-static method.
 */
package app.providers

import app.camera.CompanyProgressSync
import app.core.EventBus
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

object CompanyEventFactory {

    @JvmStatic
    fun create(
               appPreferences: AppPreferences,
               companyRepository: CompanyRepository,
               eventBus: EventBus
    ) = CompanyProgressSync(appPreferences,companyRepository,eventBus)
}
