// Stand-in for the phone camera as the me.dm7 barcode scanner sees it: there is no camera here, so the stand-in
// hands the scanner the text of a QR code, as the scanner's own preview decoding does when a frame holds one.
package stubs.host.camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Points the camera at a QR code holding {@code text}. */
public final class QrCamera {
    private QrCamera() {
    }

    /**
     * Delivers the decoded code to the result handler the screen gave the scanner (setResultHandler), and
     * clears it as the scanner does after a hit; false when the scanner has no handler (not scanning).
     */
    public static boolean show(ZXingScannerView scanner, String text) {
        try {
            Field field = ZXingScannerView.class.getDeclaredField("mResultHandler");
            field.setAccessible(true);
            ZXingScannerView.ResultHandler handler = (ZXingScannerView.ResultHandler) field.get(scanner);
            if (handler == null) {
                return false;
            }
            field.set(scanner, null);
            handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("scanner has no result handler field", e);
        }
    }
}
