// Stand-in for the PDF viewer library's page listener.
package listener;

public interface PageChangeListener {
    void onPageChanged(int page, int pageCount);
}
