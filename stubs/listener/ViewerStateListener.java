// Stand-in for a PDF viewer library listener that this plain viewer never calls.
package listener;

public interface ViewerStateListener {
}
