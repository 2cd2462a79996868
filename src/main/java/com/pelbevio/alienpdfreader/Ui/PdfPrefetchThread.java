package com.pelbevio.alienpdfreader.Ui;

/**
 * Closes the loading dialog of a PdfLoadTask once the document has been handed to the viewer.
 */
public final class PdfPrefetchThread extends Thread {

    public final DetailPdf.PdfLoadTask task;

    public PdfPrefetchThread(DetailPdf.PdfLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Dialog.dismiss posts to the dialog's own thread when called from another one.
        task.progressDialog.dismiss();
    }
}
