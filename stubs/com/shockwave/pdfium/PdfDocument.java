// Stand-in for the PDF library's document types: only the table-of-contents entry.
package com.shockwave.pdfium;

import java.util.List;

public class PdfDocument {
    public static class Bookmark {
        private final List<Bookmark> children;
        private final String title;
        /** Zero-based page index, -1 when the entry names no page. */
        private final long pageIdx;

        public Bookmark(List<Bookmark> children, String title, long pageIdx) {
            this.children = children;
            this.title = title;
            this.pageIdx = pageIdx;
        }

        public List<Bookmark> getChildren() {
            return children;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }
    }
}
