/*
 * Shows the capture layout with a back button and decodes a bitmap handed to decode with ZXing,
 * returning the text as extra_string. Unlike plain scanning, it passes a TRY_HARDER hint, trading
 * speed for accuracy. On success it sets RESULT_OK and closes; on failure a toast shows and the
 * screen stays open.
 */
package com.teldeto.vigo.zbar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.teldeto.vigo.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描快递单号：识别交给它的一帧画面中的条形码，结果以extra_string返回
 */
public class CaptureBarCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ImageButton headLeft = (ImageButton) findViewById(R.id.headLeft);
        headLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 识别一帧画面；识别成功返回单号并关闭页面
     */
    public void decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // width*height ints, e.g. 640x480 gives 307,200, filled row by row with stride width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // MultiFormatReader takes hints keyed by DecodeHintType; TRY_HARDER makes ZXing search
        // longer, for one-dimensional codes also scanning more rows and a rotated image, so each
        // call is slower.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // A new reader is built on every call, so no decoder state carries over between
            // frames.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            Intent intent = new Intent();
            intent.putExtra("extra_string", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "未识别到条形码", Toast.LENGTH_SHORT).show();
        }
    }
}
