/*
 * Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is a plain,
 * empty View that a layout can hold; it never fetches or shows an ad, so its listener is never
 * called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;
import unnamed.SelectionTask;

public class AdView extends View {
    private SelectionTask adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(SelectionTask listener) {
        this.adListener = listener;
    }

    /** No ad is ever loaded. */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        this.adListener = null;
    }
}
