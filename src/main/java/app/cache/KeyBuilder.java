/*
 * Builds cache keys as a fixed tag, an underscore, then the key's text, after checking each key
 * first.
 */
package app.cache;

import text.Strings;

public final class KeyBuilder {
  public final String prefix;

  public KeyBuilder(String tag) {
    this.prefix = tag.concat("_");
  }

  // Prefixes the key; only keys made of letters and digits are accepted.
  public final String keyFor(Object key) {
    String strKey = key.toString();
    if (strKey == null || strKey.length() == 0) {
      throw new IllegalArgumentException(Strings.concat("Invalid key: ", strKey));
    }
    // Steps by code point so that a surrogate pair is tested as one character. For example, tag
    // "meta" and key 44 give "meta_44", while "a-b" is rejected at '-' and an empty string is
    // rejected before the loop.
    for (int i = 0, length = strKey.length(); i < length;) {
      int c = strKey.codePointAt(i);
      if (!Character.isLetterOrDigit(c)) {
        throw new IllegalArgumentException(Strings.concat("Invalid key: ", strKey));
      }
      i += Character.charCount(c);
    }
    return prefix + key;
  }
}
