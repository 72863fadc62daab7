/*
 * A Param backed by plain strings: getValues returns the list given to the constructor, and
 * getSelectorGroups returns a new empty list on each call.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.List;

public final class ValueParam extends Param {
  public final ArrayList values;

  @Override
  public List<List<SelectorMatcher.SelectorPart>> getSelectorGroups() {
    return new ArrayList<>();
  }

  @Override
  public List<String> getValues() {
    return values;
  }

  public ValueParam(ParamKey key, OperatorMatcher.Operator operator, ArrayList targetValues) {
    super(key, operator);
    values = targetValues;
  }
}
