/*
 * Loads metadata resources on demand and files each parsed record into one shared KeyIndexes. A
 * key is read and parsed once, then recorded so that later calls return at once.
 */
package app.cache;

import java.io.InputStream;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import metadata.MetadataParser;
import metadata.MetadataReader;

import phone.PhoneMetadata;

public final class ResourceCache<T extends MetadataContainer> {
  public final MetadataReader reader;
  public final MetadataParser parser;
  public final KeyIndexes indexes;
  /**
   * Works as a set of keys already loaded. A key is added only after all its records are indexed,
   * so a failed read or parse is retried on the next call.
   */
  public final ConcurrentHashMap<String, String> loaded;

  public ResourceCache(MetadataReader reader, MetadataParser parser, KeyIndexes indexes) {
    this.reader = reader;
    this.parser = parser;
    this.indexes = indexes;
    this.loaded = new ConcurrentHashMap<>();
  }

  public final T load(String cacheKey) {
    if (!loaded.containsKey(cacheKey)) {
      // The recheck under the lock stops two threads from parsing the same resource at once. The
      // unlocked check keeps repeat calls cheap.
      synchronized (this) {
        if (!loaded.containsKey(cacheKey)) {
          Collection<PhoneMetadata> phoneMetadatas;
          try {
            InputStream input = reader.open(cacheKey);
            phoneMetadatas = (Collection<PhoneMetadata>) parser.parse(input);
          } catch (IllegalStateException | IllegalArgumentException e) {
            // The message carries the key, and the original exception is kept as the cause. Other
            // exception types pass through unwrapped.
            throw new IllegalStateException("Failed to read file " + cacheKey, e);
          }
          for (PhoneMetadata phoneMetadata : phoneMetadatas) {
            KeyIndex<String> nameIndex = indexes.nameIndex;
            String regionCode = nameIndex.extractor.extract(phoneMetadata);
            // Entries whose region code is "001" go to the number index instead
            if (!regionCode.equals("001")) {
              nameIndex.add(phoneMetadata);
              continue;
            }
            indexes.numberIndex.add(phoneMetadata);
          }
          loaded.put(cacheKey, cacheKey);
        }
      }
    }
    // Every key returns the same indexes object, so records from each new resource join those
    // already there.
    return (T) indexes;
  }
}
