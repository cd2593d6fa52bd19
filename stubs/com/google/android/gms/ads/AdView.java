// Stand-in for the ad service's banner view, under the shortened name that MainActivity calls.
// The ad service is not rebuilt here: a load shows a plain strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner. */
    public void a(d_2 request) {
        setGravity(Gravity.CENTER);
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(g.BACKGROUND);
    }
}
