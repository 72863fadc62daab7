package activityreceiver;

import com.solrolio.receiver.physicalActivity.PhysicalActivityRecognitionBroadcastReceiver;

/**
 * The app component as ActivityRecognitionReceiverBase sees it: it sets the injected fields of
 * PhysicalActivityRecognitionBroadcastReceiver.
 */
public interface ActivityRecognitionReceiverInjector {
    void injectActivityRecognitionReceiver(PhysicalActivityRecognitionBroadcastReceiver receiver);
}
