package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

/**
 * Colour picker flag that shows the selected colour as a swatch and its "#"-prefixed ARGB hex code.
 */
public class CustomFlag extends FlagView {
    public CustomFlag(Context context, int layout) {
        super(context, layout);
    }

    /**
     * These initialisers run after the super constructor, which is what lets findViewById see the
     * inflated layout.
     */
    private View view = findViewById(R.id.flag_color_layout);
    private TextView textView = findViewById(R.id.flag_color_code);
    @Override
    public void onRefresh(ColorEnvelope colorEnvelope) {
        textView.setText("#"+colorEnvelope.getHexCode());
        view.setBackgroundColor (colorEnvelope.getColor ());
    }

    @Override
    public void onFlipped(Boolean isFlipped) {
    }


}
