/* Stand-in for the QUAD ad SDK's interstitial loader (see QUAD): every load fails with no ad. */
package cn.com.ad4.quad.loader;

import cn.com.ad4.quad.listener.QuadInterstitialAdLoadListener;

public class QuadInterstitialAdLoader {
    private final QuadInterstitialAdLoadListener listener;

    public QuadInterstitialAdLoader(QuadInterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        listener.onAdFailed(-1, "no ad");
    }
}
