package scan;

import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * One decoded QR code, as OverCaptureManager hands it to the scanner pages. It wraps the result
 * the barcode library's callback delivers.
 */
public class ScanResult {

    private final BarcodeResult result;

    public ScanResult(BarcodeResult result) {
        this.result = result;
    }

    /** The decoded text of the code. */
    public String getText() {
        return result.getText();
    }
}
