// Stand-in for the PDF viewer library's file source.
package source;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfFileSource extends PdfInputSource {
    public PdfFileSource(File file) {
        super(file, 2);
    }

    @Override
    public InputStream open(Context context) throws IOException {
        return new FileInputStream((File) value);
    }
}
