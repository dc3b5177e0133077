/* Stand-in for the QUAD ad SDK's splash loader (see QUAD): every load fails with no ad. */
package cn.com.ad4.quad.loader;

import cn.com.ad4.quad.listener.QuadSplashAdLoadListener;

public class QuadSplashAdLoader {
    private final QuadSplashAdLoadListener listener;

    public QuadSplashAdLoader(QuadSplashAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        listener.onAdFailed(-1, "no ad");
    }
}
