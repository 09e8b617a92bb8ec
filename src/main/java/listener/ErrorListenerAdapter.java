package listener;

import gov.alvavo.police.view.pdf.PDFView;
import gov.alvavo.police.view.pdf.PdfRendererPdfView;

/**
 * Hands the renderer's errors on to a PDFView error listener.
 */
public class ErrorListenerAdapter implements PdfRendererPdfView.RendererErrorListener {

    private final PDFView.OnErrorListener listener;

    public ErrorListenerAdapter(PDFView.OnErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable t) {
        PDFView.notifyError(listener, t);
    }
}
