/*
 * Shared by the banner and the interstitial in MoreInfoActivity as their listener. Each callback
 * override has an empty body, so ad events trigger nothing, and the constructor only stores the
 * context.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener that ignores all ad events.
 */
public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
};
