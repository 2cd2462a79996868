// Stand-in for the PDF viewer library's scroll handle: the plain viewer does not scroll.
package scroll;

import android.content.Context;

public class PageScrollHandle {
    public final Context context;

    public PageScrollHandle(Context context) {
        this.context = context;
    }
}
