/*
 * Every onPageChanged call passes the page and page count unchanged, with the listener given at
 * construction, to the static PDFView.notifyPageChange, which does the delivery.
 */
package listener;

import gov.alvavo.police.view.pdf.PDFView;
import gov.alvavo.police.view.pdf.PdfRendererPdfView;

/**
 * Hands the renderer's page changes on to a PDFView page-change listener.
 */
public class PageChangeListenerAdapter implements PdfRendererPdfView.RendererPageChangeListener {

    /**
     * Set once and read only by onPageChanged.
     */
    private final PDFView.OnPageChangeListener listener;

    public PageChangeListenerAdapter(PDFView.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        PDFView.notifyPageChange(listener, page, pageCount);
    }
}
