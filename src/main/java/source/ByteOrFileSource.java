package source;

import d3.v_2;

import java.io.File;
import java.util.Objects;

/**
 * A resource holding either a byte[] or a {@link File}.
 */
public final class ByteOrFileSource implements v_2 {
  /**
   * Kind 0 marks a byte[] value and kind 1 a File; the switches below treat every kind other than
   * 0 as the File case.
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
  public Class<?> c() {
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
        return (byte[]) value;

      default:
        return value;
    }
  }

  @Override
  public void a() {
    // Nothing to clean up.
  }

  @Override
  public int getSize() {
    switch (kind) {
      case 0:
        return ((byte[]) value).length;

      default:
        // A File counts as size 1, whatever its length on disk.
        return 1;
    }
  }
}
