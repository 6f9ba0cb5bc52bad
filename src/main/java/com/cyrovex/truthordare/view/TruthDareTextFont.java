/*
 * A text view in the app's font, which ActivityHelper.applyFont loads from the assets again for
 * each new view.
 */
package com.cyrovex.truthordare.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrovex.truthordare.utils.ActivityHelper;

/**
 * A TextView in the app's font (assets/fonts/Montserrat-Regular.ttf).
 */
public class TruthDareTextFont extends AppCompatTextView {

    /**
     * The only constructor takes an AttributeSet, so the view is built from layout XML.
     */
    public TruthDareTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        ActivityHelper.applyFont(this);
    }
}
