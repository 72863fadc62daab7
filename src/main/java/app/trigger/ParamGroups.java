/*
 * Fixed sets of param keys grouped by the kind of data they describe: request body, response, log,
 * element, click, custom event, redux action and href. Each set is filled once in a static
 * initializer and has its own HashSet subclass, so the group shows in its type as well as its
 * contents. matchesAny tests one text against several candidate strings using a given operator.
 */
package app.trigger;

import java.util.HashSet;
import java.util.List;

public final class ParamGroups {

  public static final RequestBodyParams requestBodyParams;

  static {
    requestBodyParams = new RequestBodyParams();
    requestBodyParams.add(Param.ParamKey.REQUEST_BODY);
  }

  public static final ResponseParams responseParams;

  static {
    responseParams = new ResponseParams();
    responseParams.add(Param.ParamKey.DURATION);
    responseParams.add(Param.ParamKey.METHOD);
    responseParams.add(Param.ParamKey.RESPONSE_BODY);
    responseParams.add(Param.ParamKey.STATUS);
    responseParams.add(Param.ParamKey.URL);
  }

  public static final LogParams logParams;

  static {
    logParams = new LogParams();
    logParams.add(Param.ParamKey.LOG_TYPE);
    logParams.add(Param.ParamKey.MESSAGE_TEXT);
  }

  public static final ElementParams elementParams;

  static {
    // These five keys are exactly the ones that resolveMatchMode turns into the visible-text or
    // visible-view modes.
    elementParams = new ElementParams();
    elementParams.add(Param.ParamKey.TEXT);
    elementParams.add(Param.ParamKey.SELECTOR);
    elementParams.add(Param.ParamKey.TAG);
    elementParams.add(Param.ParamKey.CLASS);
    elementParams.add(Param.ParamKey.ID);
  }

  public static final ClickParams clickParams;

  static {
    // These are the same two keys that make resolveMatchMode choose CLICKED.
    clickParams = new ClickParams();
    clickParams.add(Param.ParamKey.CLICK_SELECTOR);
    clickParams.add(Param.ParamKey.CLICK_TEXT);
  }

  public static final EventParams eventParams;

  static {
    eventParams = new EventParams();
    eventParams.add(Param.ParamKey.EVENT_NAME);
  }

  public static final ReduxParams reduxParams;

  static {
    reduxParams = new ReduxParams();
    reduxParams.add(Param.ParamKey.REDUX_ACTION);
  }

  public static final HrefParams hrefParams;

  static {
    hrefParams = new HrefParams();
    hrefParams.add(Param.ParamKey.HREF);
  }

  /**
   * Returns true at the first candidate for which OperatorMatcher.matches(operatorType, matchText,
   * candidate) holds, so later candidates are not tested. An empty list gives false.
   */
  public static boolean matchesAny(String matchText, List<String> valueStrings, OperatorMatcher.Operator operatorType) {
    for (String valueString : valueStrings) {
      if (OperatorMatcher.matches(operatorType, matchText, valueString)) {
        return true;
      }
    }

    return false;
  }

  /**
   * These subclasses add no behaviour; each one only gives its group a distinct type.
   */
  public static final class RequestBodyParams extends HashSet<Param.ParamKey> {}

  public static final class ResponseParams extends HashSet<Param.ParamKey> {}

  public static final class LogParams extends HashSet<Param.ParamKey> {}

  public static final class ElementParams extends HashSet<Param.ParamKey> {}

  public static final class ClickParams extends HashSet<Param.ParamKey> {}

  public static final class EventParams extends HashSet<Param.ParamKey> {}

  public static final class ReduxParams extends HashSet<Param.ParamKey> {}

  public static final class HrefParams extends HashSet<Param.ParamKey> {}
}
