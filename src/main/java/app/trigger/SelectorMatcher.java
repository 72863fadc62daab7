/*
 * Tests whether a view satisfies one compound selector part: each of tag, id and class that the
 * part sets must match the view, and any unset field matches anything.
 */
package app.trigger;

import app.capture.BoolUtils;

public final class SelectorMatcher {

  public static boolean matches(BoolUtils targetView, SelectorPart selectorPart) {

    final String selectorTagName = selectorPart.tagName;
    final String selectorId = selectorPart.id;
    final String selectorClassName = selectorPart.className;

    if (selectorTagName != null) {
      final String tagName = targetView.getTagName();
      if (tagName.isEmpty() || !selectorTagName.equals(tagName)) return false;
    }

    if (selectorId != null) {
      final String id = targetView.getViewId();
      if (id.isEmpty() || !selectorId.equals(id)) return false;
    }

    if (selectorClassName != null) {
      // The class is compared case-insensitively with the view's class name, and a view with no
      // classes fails. For example, class "Btn" matches a view class "btn".
      if (targetView.getClassCount() <= 0 || !selectorClassName.equalsIgnoreCase(targetView.getClassName())) return false;
    }

    return true;
  }

  public static final class SelectorPart {
    public String tagName;
    public String id;
    public String className;
    public boolean childOnly;

    public SelectorPart() {
      tagName = null;
      id = null;
      className = null;
      childOnly = false;
    }
  }
}
