/* Stand-in for the QUAD ad SDK's interstitial ad (see QUAD); never handed out, as no ad loads. */
package cn.com.ad4.quad.view;

public class QuadInterstitialAd {
    public void show() {
    }
}
