// Stand-in for the PDF library's document types: only the table-of-contents entry.
package com.shockwave.pdfium;

import java.util.List;

public class PdfDocument {
    public static class Bookmark {
        /** Children. */
        public final List<Bookmark> a;
        /** Title. */
        public final String b;
        /** Zero-based page index, -1 when the entry names no page. */
        public final long c;

        public Bookmark(List<Bookmark> children, String title, long pageIndex) {
            this.a = children;
            this.b = title;
            this.c = pageIndex;
        }
    }
}
