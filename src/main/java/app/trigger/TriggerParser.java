/*
 * Turns rule JSON into trigger objects. parseRule is the entry point: it sends error-state rules
 * to parseTrigger, builds an ElementTrigger from a "trigger" object, or builds a TransactionRule
 * from the start and end objects under "transaction". Every trigger built gets its params from
 * parseParams and its match mode from resolveMatchMode, which looks at the keys those params
 * produced. parseParams turns each entry of a "params" array into a ValueParam, or into a
 * SelectorParam holding parsed selector chains for click selectors. Unknown param names, unknown
 * operators and missing required keys raise JSONException.
 */
package app.trigger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TriggerParser {

  /**
   * Needs "uuid", "type" and a "trigger" object; the error form also needs "nrfHash" and
   * "onlyMatchOnce". A "type" outside the listed cases leaves triggerType null rather than
   * throwing, while an unknown param name aborts the parse.
   */
  public static Trigger parseTrigger(JSONObject ruleJson, final boolean isError) throws JSONException {
    String ruleUUID = ruleJson.getString("uuid");
    JSONObject triggerJson = ruleJson.getJSONObject("trigger");


    String triggerTypeString = ruleJson.getString("type");
    Trigger.TriggerType triggerType = null;
    switch (triggerTypeString) {
      case "customEvent": triggerType = Trigger.TriggerType.CUSTOM_EVENT; break;
      case "visibleElement": triggerType = Trigger.TriggerType.VISIBLE_ELEMENT; break;
      case "nestedClick": triggerType = Trigger.TriggerType.NESTED_CLICK; break;
      case "networkRequest": triggerType = Trigger.TriggerType.NETWORK_REQUEST; break;
      case "message": triggerType = Trigger.TriggerType.MESSAGE; break;
      case "sessionDuration": triggerType = Trigger.TriggerType.SESSION_DURATION; break;
      case "href": triggerType = Trigger.TriggerType.HREF; break;
    }

    HashMap<Param.ParamKey, Param> parsedParams = parseParams(triggerJson);

    ElementTrigger.MatchMode matchMode = resolveMatchMode(parsedParams);

    if (isError) {
      // Only the error form reads onlyMatchOnce; the plain Trigger constructor takes no such flag.
      final String actionHash = ruleJson.getString("nrfHash");
      boolean onlyMatchedOnce = ruleJson.getBoolean("onlyMatchOnce");
      return new ErrorTrigger(ruleUUID, onlyMatchedOnce, parsedParams, triggerType, matchMode, actionHash);
    } else {
      return new Trigger(ruleUUID, parsedParams, matchMode, triggerType);
    }
  }

  /**
   * Starts from DEFAULT and lets each recognised key overwrite the mode; keys outside the three
   * groups leave the mode unchanged, and an empty map returns DEFAULT. The last recognised key
   * visited wins. A HashMap has no defined iteration order, so a map with keys from two groups,
   * such as TEXT and CLICK_TEXT, can yield either mode.
   */
  public static ElementTrigger.MatchMode resolveMatchMode(HashMap<Param.ParamKey, Param> parsedParams) {
    ElementTrigger.MatchMode matchMode = ElementTrigger.MatchMode.DEFAULT;

    for (Param.ParamKey paramType : parsedParams.keySet()) {
      switch (paramType) {
        case TEXT:
          matchMode = ElementTrigger.MatchMode.ELEMENT_VISIBLE_TEXT;
          break;
        case SELECTOR:
        case ID:
        case CLASS:
        case TAG:
          matchMode = ElementTrigger.MatchMode.ELEMENT_VISIBLE_VIEW;
          break;
        case CLICK_SELECTOR:
        case CLICK_TEXT:
          matchMode = ElementTrigger.MatchMode.CLICKED;
          break;
      }
    }

    return matchMode;
  }


  /**
   * Each entry needs "name", "operator" and "strings". Results are keyed by param key, so a
   * repeated name replaces the earlier entry.
   */
  public static HashMap<Param.ParamKey, Param> parseParams(JSONObject rootJsonObject) throws JSONException {
    HashMap<Param.ParamKey, Param> parsedParams = new HashMap<>();
    JSONArray paramsJsonArray = rootJsonObject.getJSONArray("params");

    for (int i = 0; i < paramsJsonArray.length(); i++) {
      JSONObject paramJson = paramsJsonArray.getJSONObject(i);
      String paramTypeString = paramJson.getString("name");
      Param.ParamKey paramType = null;
      switch (paramTypeString) {
        case "text":
          paramType = Param.ParamKey.TEXT;
          break;
        case "selector":
          paramType = Param.ParamKey.SELECTOR;
          break;
        case "id":
          paramType = Param.ParamKey.ID;
          break;
        case "class":
          paramType = Param.ParamKey.CLASS;
          break;
        case "tag":
          paramType = Param.ParamKey.TAG;
          break;
        case "clickSelector":
          paramType = Param.ParamKey.CLICK_SELECTOR;
          break;
        case "clickText":
          paramType = Param.ParamKey.CLICK_TEXT;
          break;
        case "action":
          paramType = Param.ParamKey.REDUX_ACTION;
          break;
        case "logType":
          paramType = Param.ParamKey.LOG_TYPE;
          break;
        case "messageText":
          paramType = Param.ParamKey.MESSAGE_TEXT;
          break;
        case "event_name":
          paramType = Param.ParamKey.EVENT_NAME;
          break;
        case "sessionDuration":
          paramType = Param.ParamKey.SESSION_DURATION;
          break;
        case "href":
          paramType = Param.ParamKey.HREF;
          break;
        case "url":
          paramType = Param.ParamKey.URL;
          break;
        case "status":
          paramType = Param.ParamKey.STATUS;
          break;
        case "duration":
          paramType = Param.ParamKey.DURATION;
          break;
        case "response_body":
          paramType = Param.ParamKey.RESPONSE_BODY;
          break;
        case "request_body":
          paramType = Param.ParamKey.REQUEST_BODY;
          break;
        case "method":
          paramType = Param.ParamKey.METHOD;
          break;
      }

      // Lowercasing with the root locale and dropping underscores turns "STARTS_WITH",
      // "starts_with" and "startsWith" into the same "startswith", whatever the device locale.
      final String operatorString = paramJson.getString("operator").toLowerCase(Locale.ROOT).replaceAll("_", "");
      JSONArray stringsJsonArray = paramJson.getJSONArray("strings");
      OperatorMatcher.Operator operatorType = null;
      switch (operatorString) {
        case "eq":
          operatorType = OperatorMatcher.Operator.EQ;
          break;
        case "contains":
          operatorType = OperatorMatcher.Operator.CONTAINS;
          break;
        case "gte":
          operatorType = OperatorMatcher.Operator.GTE;
          break;
        case "lte":
          operatorType = OperatorMatcher.Operator.LTE;
          break;
        case "gt":
          operatorType = OperatorMatcher.Operator.GT;
          break;
        case "lt":
          operatorType = OperatorMatcher.Operator.LT;
          break;
        case "is":
          operatorType = OperatorMatcher.Operator.IS;
          break;
        case "startswith":
          operatorType = OperatorMatcher.Operator.STARTS_WITH;
          break;
        case "endswith":
          operatorType = OperatorMatcher.Operator.ENDS_WITH;
          break;
        case "any":
          operatorType = OperatorMatcher.Operator.ANY;
          break;
      }

      // Either lookup failing aborts the whole parse, not just this entry.
      if (paramType == null || operatorType == null) {
        throw new JSONException("Param type or operator type cannot be found");
      }

      Param parsedParam;

      // Only click selectors are parsed into chains; SELECTOR, ID and CLASS stay plain strings in
      // the else branch.
      if (paramType == Param.ParamKey.CLICK_SELECTOR) {
        final ArrayList<List<SelectorMatcher.SelectorPart>> targetSelectorGroups = new ArrayList<>();

        // Each string becomes one chain with one SelectorPart per space-separated token. For
        // example, "div.btn > #main span" normalizes to "div.btn >#main span" and splits into
        // "div.btn", ">#main" and "span". These give tag div with class btn, a child-only part
        // with id main, and tag span.
        for (int s = 0; s < stringsJsonArray.length(); s++) {
          String selectorString = stringsJsonArray.getString(s);
          List<SelectorMatcher.SelectorPart> selectorChain = new ArrayList<>();

          // Gluing '>' onto the next token keeps the combinator with the part it qualifies, which
          // is how childOnly gets set below.
          String normalized = selectorString.replaceAll("\\s*>\\s*", " >"); // Normalize spaces around ">"
          normalized = normalized.replaceAll("\\s+", " "); // Normalize all whitespace to single spaces
          final String[] parts = normalized.split("\\s"); // Split on whitespace now that it's normalized

          for (String part : parts) {
            // Leading whitespace leaves an empty first token; for example, " div" splits into ""
            // and "div".
            if (part.isEmpty()) {
              continue;
            }
            char firstChar = part.charAt(0);
            SelectorMatcher.SelectorPart selectorPart = new SelectorMatcher.SelectorPart();

            if (firstChar == '>') {
              part = part.substring(1);
              selectorPart.childOnly = true;
            }

            // The split is zero-width, so each sub-part keeps its leading '.' or '#' for the
            // switch. ".a\.b" stays whole and becomes class "a.b". In "div.a.b" the later class
            // overwrites the earlier one, so only class b is kept.
            final String[] subParts = part.split("(?=((?<!\\\\)\\.|#))"); // Split before every '.' not preceded by a backslash and before every '#'

            for (String subPart : subParts) {
              char firstSubChar = subPart.charAt(0);

              switch (firstSubChar) {
                case '.':
                  selectorPart.className = subPart.substring(1).replace("\\.", ".");
                  break;
                case '#':
                  selectorPart.id = subPart.substring(1).replace("\\.", ".");
                  break;
                default:
                  selectorPart.tagName = subPart;
              }
            }

            selectorChain.add(selectorPart);
          }

          targetSelectorGroups.add(selectorChain);
        }

        SelectorParam selectorParam = new SelectorParam(paramType, operatorType);
        selectorParam.selectors = targetSelectorGroups;
        parsedParam = selectorParam;
      } else {
        final ArrayList<String> values = new ArrayList<>();

        for (int s = 0; s < stringsJsonArray.length(); s++) {
          // For these three keys, escaped dots are unescaped, so "a\.b" becomes "a.b"; other keys
          // keep their strings as written.
          if (paramType == Param.ParamKey.SELECTOR || paramType == Param.ParamKey.CLASS || paramType == Param.ParamKey.ID) {
            String value = stringsJsonArray.getString(s);
            value = value.replace("\\.", ".");
            values.add(value);
          } else {
            values.add(stringsJsonArray.getString(s));
          }
        }

        parsedParam = new ValueParam(paramType, operatorType, values);
      }

      parsedParams.put(parsedParam.key, parsedParam);
    }

    return parsedParams;
  }

  public static TriggerRule parseRule(JSONObject ruleJson) throws JSONException {
    // has() is checked first so that rules without the flag fall through instead of failing in
    // getBoolean.
    if (ruleJson.has("isErrorState") && ruleJson.getBoolean("isErrorState")) {
      return parseTrigger(ruleJson, true);
    }

    String uuid = ruleJson.getString("uuid");

    boolean onlyMatchOnce = ruleJson.getBoolean("onlyMatchOnce");

    JSONObject simpleTriggerJson;
    // if simpleTrigger exists, then parse it into ElementTrigger, else check the others
    if ((simpleTriggerJson = ruleJson.optJSONObject("trigger")) != null) {
      HashMap<Param.ParamKey, Param> parsedParams = parseParams(simpleTriggerJson);

      ElementTrigger.MatchMode matchMode = resolveMatchMode(parsedParams);

      return new ElementTrigger(uuid, onlyMatchOnce, parsedParams, matchMode);
    } else { // parse transaction
      JSONObject trackedEventJson;
      if ((trackedEventJson = ruleJson.optJSONObject("transaction")) != null) {
        final ElementTrigger startTrigger;
        final ElementTrigger endTrigger;

        // Both halves share the rule's uuid and onlyMatchOnce, but each takes its match mode from
        // its own params.
        HashMap<Param.ParamKey, Param> startParamsList = parseParams(trackedEventJson.getJSONObject("startTrigger"));
        ElementTrigger.MatchMode matchMode = resolveMatchMode(startParamsList);
        startTrigger = new ElementTrigger(uuid, onlyMatchOnce, startParamsList, matchMode);

        HashMap<Param.ParamKey, Param> endParamsList = parseParams(trackedEventJson.getJSONObject("endTrigger"));
        matchMode = resolveMatchMode(endParamsList);
        endTrigger = new ElementTrigger(uuid, onlyMatchOnce, endParamsList, matchMode);

        TransactionRule transactionRule = new TransactionRule();
        transactionRule.uuid = uuid;
        transactionRule.onlyMatchOnce = onlyMatchOnce;
        transactionRule.startTrigger = startTrigger;
        transactionRule.endTrigger = endTrigger;
        transactionRule.ruleType = TriggerRule.RuleType.TRANSACTION;

        return transactionRule;
      }
    }

    // Reached when neither "trigger" nor "transaction" is an object; callers get null rather than
    // an exception.
    return null;
  }
}
