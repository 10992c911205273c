package com.dratero.scaramouche_sqebooksq;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.colorpickerpreference.ColorEnvelope;
import com.example.colorpickerpreference.FlagView;

/**
 * Colour picker flag that shows the selected colour as a swatch and a "#"-prefixed HTML code.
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
        textView.setText("#"+colorEnvelope.getColorHtml());
        view.setBackgroundColor (colorEnvelope.getColor ());
    }


}
