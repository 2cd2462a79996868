// Stand-in for the PDF viewer library's load listener.
package listener;

public interface LoadCompleteListener {
    void onLoadComplete();
}
