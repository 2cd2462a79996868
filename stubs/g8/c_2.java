// Stand-in for the carousel library's image click listener.
package g8;

public interface c_2 {
}
