/*
 * Injection entry point that fills in an AlarmReceiver's dependencies.
 */
package app.receiver;

public interface AlarmReceiverInjector
{
    void injectAlarmReceiver(AlarmReceiver receiver);
}
