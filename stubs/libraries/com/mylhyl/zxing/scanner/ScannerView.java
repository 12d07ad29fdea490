// Stand-in for the zxing scanner view library com.mylhyl.zxing.scanner (not served by the registry).
// The camera is a device and is not rebuilt: the view decodes, for real with zxing core, the
// frames handed to decodeFrame(Bitmap) while it is resumed.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.client.result.ResultParser;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** A scanner preview: decodes the frames it is given and reports the first code found. */
public class ScannerView extends FrameLayout {
    private ScannerOptions options = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener listener;
    private boolean resumed;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    /** The torch belongs to the camera, which is not rebuilt. */
    public void toggleLight(boolean on) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Decodes one camera frame; returns true when a code was found and reported. */
    public boolean decodeFrame(Bitmap frame) {
        if (!resumed) {
            return false;
        }
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (options.scanModes != null) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (String mode : options.scanModes) {
                formats.add(BarcodeFormat.valueOf(mode));
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            if (listener != null) {
                listener.onScannerCompletion(result, ResultParser.parseResult(result), frame);
            }
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }
}
