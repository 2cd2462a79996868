/*
 * Wraps a non-null byte array or File as a Glide Resource, with kind recording which one it holds
 * so that the class and size it reports follow the stored value.
 */
package source;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/**
 * A resource holding either a byte[] or a {@link File}.
 */
public final class ByteOrFileSource implements Resource {
  /**
   * 0 for a byte array, 1 for a File; fixed by whichever constructor is used.
   */
  public final int kind;

  public final Object value;

  public ByteOrFileSource(byte[] data) {
    this.kind = 0;
    Objects.requireNonNull(data);
    this.value = data;
  }

  public ByteOrFileSource(File data) {
    this.kind = 1;
    Objects.requireNonNull(data);
    this.value = data;
  }

  @Override
  public Class<?> getResourceClass() {
    switch (kind) {
      case 0:
        return byte[].class;

      default:
        return value.getClass();
    }
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return value;

      default:
        return value;
    }
  }

  @Override
  public void recycle() {
    // Nothing to clean up.
  }

  @Override
  public int getSize() {
    switch (kind) {
      case 0:
        // Bytes report their length, such as 2048 for a 2 KB array; a File always counts as 1.
        return ((byte[]) value).length;

      default:
        return 1;
    }
  }
}
