package app.core

import android.util.Log
import com.solrolio.enums.AppEventSource
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Every flow is created with no replay and no buffer, so emit suspends until current subscribers
 * take the value, and emissions with no subscribers are lost.
 */
class EventBus {
    val defaultEventFlow = MutableSharedFlow<Any>()
    val defaultEventFlowCollector = defaultEventFlow.asSharedFlow()

    val eventFlowB = MutableSharedFlow<Any>()
    val eventFlowBCollector = eventFlowB.asSharedFlow()

    val eventFlowC = MutableSharedFlow<Any>()
    val eventFlowCCollector = eventFlowC.asSharedFlow()

    val eventFlowD = MutableSharedFlow<Any>()
    val eventFlowDCollector = eventFlowD.asSharedFlow()

    val eventFlowE = MutableSharedFlow<Any>()
    val eventFlowECollector = eventFlowE.asSharedFlow()

    val refreshSignal = MutableSharedFlow<Any>()

    /** The punch-in type each time the user changes it. */
    val punchInTypeEvents = MutableSharedFlow<PunchInType>()
    val refreshSignalCollector = refreshSignal.asSharedFlow()

    val projectListFlow = MutableSharedFlow<Any>()
    val projectListFlowCollector = projectListFlow.asSharedFlow()

    val unusedEventFlowCollector = MutableSharedFlow<Any>().asSharedFlow()

    val eventFlowF = MutableSharedFlow<Any>()
    val eventFlowFCollector = eventFlowF.asSharedFlow()

    val eventFlowG = MutableSharedFlow<Any>()
    val eventFlowGCollector = eventFlowG.asSharedFlow()

    val eventFlowH = MutableSharedFlow<Any>()
    val eventFlowHCollector = eventFlowH.asSharedFlow()

    val eventFlowI = MutableSharedFlow<Any>()
    val eventFlowICollector = eventFlowI.asSharedFlow()

    val unusedEventFlow = MutableSharedFlow<Any>()

    val eventFlowJ = MutableSharedFlow<Any>()
    val eventFlowJCollector = eventFlowJ.asSharedFlow()

    val eventFlowK = MutableSharedFlow<Any>()
    val eventFlowKCollector = eventFlowK.asSharedFlow()

    val eventFlowL = MutableSharedFlow<Any>()
    val eventFlowLCollector = eventFlowL.asSharedFlow()

    val eventFlowM = MutableSharedFlow<Any>()
    val eventFlowMCollector = eventFlowM.asSharedFlow()

    val eventFlowN = MutableSharedFlow<Any>()
    val eventFlowNCollector = eventFlowN.asSharedFlow()

    /** A request came back 401 while the user was logged in (AuthTokenInterceptor). */
    val unauthorized = MutableSharedFlow<Unit>()

    /** A request came back 402: the company's subscription is required (AuthTokenInterceptor). */
    val paymentRequired = MutableSharedFlow<Unit>()

    /** Which new-trail flow to open (a NewTrailFlowType); the owner's activity navigates to it. */
    val trailFlow = MutableSharedFlow<Any>()

    /** The clock-in method (a PunchInType) the app has just switched to (PunchInHandler). */
    val punchInFlow = MutableSharedFlow<Any>()

    /** A profile fetch (FetchProfileWorker) has ended, whether or not a profile was stored. */
    val profileEventFlow = MutableSharedFlow<Unit>()

    /** FetchProfileWorker has stored a freshly fetched user and company. */
    val profileDoneFlow = MutableSharedFlow<Unit>()

    /** Signals that the company changed, so its onboarding progress is checked again. */
    val companyProgressFlow = MutableSharedFlow<Unit>()

    /** The company changed: its onboarding progress is checked again and the screens that show it reload. */
    suspend fun notifyCompanyChanged() {
        companyProgressFlow.emit(Unit)
        refreshSignal.emit(Unit)
    }

    suspend fun emitDefaultEvent() {
        eventFlowD.emit(AppEventSource.DEFAULT)
    }

    suspend fun emitRefreshSignal() {
        // Emits Unit, so subscribers act on the signal, not on its value.
        refreshSignal.emit(Unit)
    }

    suspend fun refreshProjectList(reason: String) {
        // Logs why a refresh was requested, then signals subscribers of projectListFlowCollector.
        Log.d("xtgs", "EventBus - refreshProjectList(reason: $reason)")
        projectListFlow.emit(Unit)
    }
}
