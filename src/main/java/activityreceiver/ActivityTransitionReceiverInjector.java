package activityreceiver;

import com.solrolio.receiver.physicalActivity.PhysicalActivityTransitionBroadcastReceiver;

/**
 * The app component as ActivityTransitionReceiverBase sees it: it sets the injected fields of
 * PhysicalActivityTransitionBroadcastReceiver.
 */
public interface ActivityTransitionReceiverInjector {
    void injectActivityTransitionReceiver(PhysicalActivityTransitionBroadcastReceiver receiver);
}
