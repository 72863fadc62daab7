/*
 * Gives each metadata record's region code as its key in the name index.
 */
package app.cache;

import phone.PhoneMetadata;

public final class StringKeyExtractor implements KeyIndex.KeyExtractor<String> {
  @Override
  public final String extract(PhoneMetadata metadata) {
    return metadata.regionCode;
  }
}
