package activityreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrolio.receiver.physicalActivity.PhysicalActivityTransitionBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * The Hilt base of PhysicalActivityTransitionBroadcastReceiver: on the first broadcast it takes
 * the app component from Hilt's BroadcastReceiverComponentManager and has it set the receiver's
 * injected fields. The receiver calls super.onReceive first.
 */
public abstract class ActivityTransitionReceiverBase extends BroadcastReceiver {

    public final Object lock = new Object();

    public volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The outer check avoids the lock once injected; the inner one prevents a repeat injection.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ActivityTransitionReceiverInjector injector = (ActivityTransitionReceiverInjector)
                            BroadcastReceiverComponentManager.generatedComponent(context);
                    // Throws ClassCastException unless this is a
                    // PhysicalActivityTransitionBroadcastReceiver.
                    injector.injectActivityTransitionReceiver(
                            (PhysicalActivityTransitionBroadcastReceiver) this);
                    // Set after injection, so a failed injection is tried again.
                    injected = true;
                }
            }
        }
    }
}
