/*
 * A rule that pairs a start and an end element trigger.
 */
package app.trigger;

public final class TransactionRule extends TriggerRule {
  public ElementTrigger startTrigger;
  public ElementTrigger endTrigger;
}
