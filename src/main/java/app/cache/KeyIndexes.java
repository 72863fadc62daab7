/*
 * Groups two indexes over the same metadata records, one keyed by integer country code and one
 * keyed by region code text.
 */
package app.cache;

public final class KeyIndexes implements MetadataContainer {
  public final KeyIndex<Integer> numberIndex;
  public final KeyIndex<String> nameIndex;

  public KeyIndexes() {
    this.numberIndex = new KeyIndex<>(new IntegerKeyExtractor());
    this.nameIndex = new KeyIndex<>(new StringKeyExtractor());
  }
}
