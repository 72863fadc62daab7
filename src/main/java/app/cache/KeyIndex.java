/*
 * Keeps a thread-safe map from the key the extractor picks to the metadata record, so records can
 * be found by that key.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

import phone.PhoneMetadata;

public final class KeyIndex<T> implements MetadataContainer {
  public final KeyExtractor<T> extractor;
  public final ConcurrentHashMap<T, PhoneMetadata> index;

  public KeyIndex(KeyExtractor<T> extractor) {
    this.extractor = extractor;
    this.index = new ConcurrentHashMap<>();
  }

  public interface KeyExtractor<T> {
    T extract(PhoneMetadata metadata);
  }

  public final void add(PhoneMetadata metadata) {
    // A record whose key is already present replaces the older one. A null key or record makes the
    // ConcurrentHashMap throw NullPointerException.
    index.put(extractor.extract(metadata), metadata);
  }
}
