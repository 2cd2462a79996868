// Stand-in for the PDF viewer library's document source: kind 0 is a bundled asset's file name,
// kind 1 an InputStream.
package source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class PdfInputSource {
    public final Object value;
    public final int kind;

    public PdfInputSource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** The document's bytes, or null when there are none. */
    public InputStream open(Context context) throws IOException {
        if (kind == 0) {
            return context.getAssets().open((String) value);
        }
        return (InputStream) value;
    }
}
