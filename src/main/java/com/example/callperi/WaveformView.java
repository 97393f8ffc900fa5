package com.example.callperi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waveform area of the main layout; the layout inflater creates it through this constructor.
 */
public class WaveformView extends View {

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
