// Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView), which is not
// served here. It is a plain View that a layout can hold; loadAd loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
