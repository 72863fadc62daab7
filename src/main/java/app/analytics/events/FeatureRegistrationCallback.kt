/*
 * Registers eleven handlers with FeatureManager when FeatureRegistry reports success, each paired
 * with its own Feature key. Every handler is made fresh inside onSuccess, so each success callback
 * registers new instances. All of the handlers except SensitiveParamsHandler are referenced
 * without an import, so they resolve from this package; SensitiveParamsHandler comes from
 * paramfilter.
 */
package app.analytics.events

import paramfilter.SensitiveParamsHandler
import sdkcore.FeatureManager
import sdkcore.FeatureRegistry

class FeatureRegistrationCallback : FeatureRegistry.Callback {
    override fun onSuccess() {
        FeatureManager.register(AamHandler(), FeatureManager.Feature.AAM)
        FeatureManager.register(
            RestrictiveDataFilteringHandler(),
            FeatureManager.Feature.RestrictiveDataFiltering
        )
        FeatureManager.register(
            PrivacyProtectionHandler(),
            FeatureManager.Feature.PrivacyProtection
        )
        FeatureManager.register(
            EventDeactivationHandler(),
            FeatureManager.Feature.EventDeactivation
        )
        FeatureManager.register(IapLoggingHandler(), FeatureManager.Feature.IapLogging)
        FeatureManager.register(
            ProtectedModeHandler(),
            FeatureManager.Feature.ProtectedMode
        )
        FeatureManager.register(
            MacaRuleMatchingHandler(),
            FeatureManager.Feature.MACARuleMatching
        )
        FeatureManager.register(BlocklistEventsHandler(), FeatureManager.Feature.BlocklistEvents)
        FeatureManager.register(
            RedactedEventsFilterHandler(),
            FeatureManager.Feature.FilterRedactedEvents
        )
        FeatureManager.register(
            SensitiveParamsHandler(),
            FeatureManager.Feature.FilterSensitiveParams
        )
        FeatureManager.register(JalriNiaHandler(), FeatureManager.Feature.JalriNia)
    }
}
