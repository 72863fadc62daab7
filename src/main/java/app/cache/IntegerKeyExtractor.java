/*
 * Gives each metadata record's country code as its key in the number index.
 */
package app.cache;

import phone.PhoneMetadata;

public final class IntegerKeyExtractor implements KeyIndex.KeyExtractor<Integer> {
  @Override
  public final Integer extract(PhoneMetadata metadata) {
    return metadata.countryCode;
  }
}
