/*
 * Builds a ResourceCache over its own new pair of key indexes and keeps a KeyBuilder beside it, so
 * both are shared through one object.
 */
package app.cache;

import metadata.MetadataParser;
import metadata.MetadataReader;

public final class CacheFactory {
  public final KeyBuilder keyBuilder;
  public final ResourceCache cache;

  public CacheFactory(KeyBuilder keyBuilder, MetadataReader reader, MetadataParser parser) {
    this.cache = new ResourceCache<>(reader, parser, new KeyIndexes());
    this.keyBuilder = keyBuilder;
  }
}
