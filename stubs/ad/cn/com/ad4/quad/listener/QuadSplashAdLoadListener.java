/* Stand-in for the QUAD ad SDK's splash listener (see QUAD). */
package cn.com.ad4.quad.listener;

import cn.com.ad4.quad.view.QuadSplashAd;

public interface QuadSplashAdLoadListener {
    void onAdReady(QuadSplashAd quadSplashAd);

    void onAdFailed(int eCode, String errMessage);

    void onAdDismissed();

    void onAdShowed();

    void onAdClick();
}
