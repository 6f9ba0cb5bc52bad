package com.cyrovex.truthordare.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's font (assets/fonts/Montserrat-Regular.ttf).
 */
public class TruthDareTextFont extends AppCompatTextView {

    private static final String FONT = "fonts/Montserrat-Regular.ttf";

    public TruthDareTextFont(Context context) {
        super(context);
        applyFont(context);
    }

    public TruthDareTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public TruthDareTextFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), FONT));
        } catch (RuntimeException e) {
            // keep the default font if the asset is missing
        }
    }
}
