/*
 * Browser screen that loads the url and title passed as extras, enables JavaScript, turns off
 * caching and allows pinch zoom without on-screen controls. A counter kept in the application
 * object makes every tenth opening request an interstitial ad, which is shown as soon as it is
 * ready. Links clicked in the page load inside the same WebView.
 */
package com.syretia.future.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ad4.quad.ad.QUAD;
import cn.com.ad4.quad.listener.QuadInterstitialAdLoadListener;
import cn.com.ad4.quad.loader.QuadInterstitialAdLoader;
import cn.com.ad4.quad.view.QuadInterstitialAd;

import com.syretia.future.LoveAppcation;
import com.syretia.future.R;
import com.syretia.future.base.BaseActivity;

public class WebActivity extends BaseActivity {
    private WebView webView;
    private ImageView back;
    private String url;
    private TextView tool_text;
    private String title="";
    private Boolean is_show = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        back=findViewById(R.id.back);
        tool_text=findViewById(R.id.tool_text);
        webView = findViewById(R.id.web_layout);
        tool_text.setText(title);
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());

        WebSettings setUp = webView.getSettings();
        //支持js
        setUp.setJavaScriptEnabled(true);
        //设置缓存模式
        setUp.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持缩放
        setUp.setSupportZoom(true);
        //开启内置缩放
        setUp.setBuiltInZoomControls(true);
        //隐藏缩放控件
        setUp.setDisplayZoomControls(false);

        // 每打开 10 次网页显示一次插屏广告
        if (LoveAppcation.getNum() ==9){
            // Trace: openings one to nine raise the counter from 0 to 9, and the tenth finds 9,
            // resets it to 0 and shows the ad. The counter is a static field, so it starts again
            // at 0 in a new process.
            LoveAppcation.setNum(0);
            showad_Interstitial();
        }else {
            LoveAppcation.setNum( LoveAppcation.getNum() + 1);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Requests one interstitial; a null loader skips the request, and onAdReady shows the ad at
     * once.
     */
    public void  showad_Interstitial(){
        QuadInterstitialAdLoader quadInterstitialAdLoader = QUAD.getQuadIntersititialAdLoader(this, "YOUR_INTERSTITIAL_AD_ID",
                new QuadInterstitialAdLoadListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdReady(QuadInterstitialAd quadInterstitialAd) {
                        quadInterstitialAd.show();
                    }

                    @Override
                    public void onAdFailed(int eCode, String errMessage) {

                    }
                });

        if (quadInterstitialAdLoader != null) {
            // 发起广告请求，收到广告后会回调onAdReady方法
            quadInterstitialAdLoader.loadAds();
        }

    }

    /**
     * Loading the url in the same view and returning true keeps navigation inside this WebView
     * instead of handing the link to another app.
     */
    public class MyWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
