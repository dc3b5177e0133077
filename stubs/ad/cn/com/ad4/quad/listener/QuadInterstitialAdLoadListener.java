/* Stand-in for the QUAD ad SDK's interstitial listener (see QUAD). */
package cn.com.ad4.quad.listener;

import cn.com.ad4.quad.view.QuadInterstitialAd;

public interface QuadInterstitialAdLoadListener {
    void onAdShowed();

    void onAdClick();

    void onAdClosed();

    void onAdReady(QuadInterstitialAd quadInterstitialAd);

    void onAdFailed(int eCode, String errMessage);
}
