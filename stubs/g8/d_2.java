// Stand-in for the carousel library's image listener.
package g8;

import android.widget.ImageView;

public interface d_2 {
    void a(int position, ImageView imageView);
}
