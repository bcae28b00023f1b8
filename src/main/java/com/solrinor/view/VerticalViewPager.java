/*
 * A ScrollView whose one child is a TextView made in the constructor; setContent sets that text,
 * and saveImage writes what the TextView shows as a JPEG of quality 90.
 */
package com.solrinor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a text, scrolling vertically.
 */
public class VerticalViewPager extends ScrollView {

    private TextView textView;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public void setContent(String content) {
        textView.setText(content);
    }

    // 把显示的文字保存为JPEG图片
    public void saveImage(String path) {
        // Needs a laid-out view: a width or height of zero makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent and JPEG keeps no alpha, so the white fill gives
        // the text its background.
        canvas.drawColor(Color.WHITE);
        textView.draw(canvas);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            // Open failures, such as a path that names a directory, are only printed and never
            // reach the caller.
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
