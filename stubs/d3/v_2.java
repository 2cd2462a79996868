// Stand-in for the image library's resource interface that ByteOrFileSource implements.
package d3;

public interface v_2 {
    Class<?> c();

    Object get();

    void a();

    int getSize();
}
