// Stand-in for the zxing scanner view library com.mylhyl.zxing.scanner (not served by the registry).
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/** Told of each decoded code: the result, its parsed form and the frame it came from. */
public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
