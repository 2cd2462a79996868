// Stand-in for the PDF viewer library: plain, it draws no pages. Its Configurator opens the
// source and hands the document to PDFBox, then reports the load and the current page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.shockwave.pdfium.PdfDocument;

import listener.LoadCompleteListener;
import listener.PageChangeListener;
import listener.ViewerActionListener;
import listener.ViewerEventListener;
import listener.ViewerStateListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import scroll.PageScrollHandle;

import source.PdfInputSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    /** Whether the document comes from a stream. */
    public boolean N;

    private PDDocument document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDDocumentInformation getDocumentMeta() {
        return document.getDocumentInformation();
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return bookmarks(document.getDocumentCatalog().getDocumentOutline());
    }

    private List<PdfDocument.Bookmark> bookmarks(PDOutlineNode node) {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node == null) {
            return list;
        }
        for (PDOutlineItem item : node.children()) {
            int page = -1;
            try {
                PDPage target = item.findDestinationPage(document);
                if (target != null) {
                    page = document.getPages().indexOf(target);
                }
            } catch (IOException e) {
                Log.w("PDFView", e);
            }
            list.add(new PdfDocument.Bookmark(bookmarks(item), item.getTitle(), page));
        }
        return list;
    }

    public class Configurator {
        public final PdfInputSource source;
        public boolean b;
        public LoadCompleteListener onLoadCompleteListener;
        public ViewerEventListener d;
        public PageChangeListener onPageChangeListener;
        public ViewerStateListener f;
        public ViewerActionListener g;
        public int defaultPage;
        public boolean i;
        public boolean j;
        public PageScrollHandle scrollHandle;
        public boolean l;
        /** Space between pages. */
        public int spacing;

        public Configurator(PdfInputSource source) {
            this.source = source;
        }

        /** Loads the document; a source that can't be read loads nothing and calls no listener. */
        public void load() {
            // Loads at once on the calling thread, so both listeners have run before load()
            // returns; the library decodes in a background task and reports later.
            try (InputStream in = source.open(getContext())) {
                if (in == null) {
                    return;
                }
                PDDocument loaded = PDDocument.load(in);
                if (document != null) {
                    document.close();
                }
                document = loaded;
            } catch (IOException ex) {
                Log.e("PDFView", "load failed", ex);
                return;
            }
            onLoadCompleteListener.onLoadComplete();
            onPageChangeListener.onPageChanged(defaultPage, document.getNumberOfPages());
        }
    }
}
