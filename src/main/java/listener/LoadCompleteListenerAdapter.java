/*
 * Every onLoadComplete call passes its page count unchanged, with the listener given at
 * construction, to the static PDFView.notifyLoadComplete, which does the delivery.
 */
package listener;

import gov.alvavo.police.view.pdf.PDFView;
import gov.alvavo.police.view.pdf.PdfRendererPdfView;

/**
 * Hands the renderer's load-complete event on to a PDFView load-complete listener.
 */
public class LoadCompleteListenerAdapter implements PdfRendererPdfView.RendererLoadCompleteListener {

    /**
     * Set once; this adapter never calls it directly.
     */
    private final PDFView.OnLoadCompleteListener listener;

    public LoadCompleteListenerAdapter(PDFView.OnLoadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadComplete(int pageCount) {
        PDFView.notifyLoadComplete(listener, pageCount);
    }
}
