/*
 * A Param that holds click-selector chains: getSelectorGroups returns those chains, and getValues
 * returns a new empty list.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.List;

public final class SelectorParam extends Param {
  public ArrayList selectors;

  @Override
  public List<List<SelectorMatcher.SelectorPart>> getSelectorGroups() {
    return selectors;
  }

  @Override
  public List<String> getValues() {
    return new ArrayList<>();
  }

  public SelectorParam(ParamKey key, OperatorMatcher.Operator operator) {
    super(key, operator);
  }
}
