/*
 * Launch screen that goes fullscreen, reads an optional msgid extra, and races a splash ad against
 * a 4-second timer. If the loader reports a ready ad first, the ad view is shown and the timer no
 * longer opens MainActivity; dismissing the ad opens it instead. A failed load sets the timer flag
 * back on. Pause and resume drive the ad view's splash state, and destroy drops the pending timer.
 */
package com.syretia.future.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ad4.quad.ad.QUAD;
import cn.com.ad4.quad.listener.QuadSplashAdLoadListener;
import cn.com.ad4.quad.loader.QuadSplashAdLoader;
import cn.com.ad4.quad.view.QuadSplashAd;

import com.syretia.future.MainActivity;
import com.syretia.future.R;
import com.syretia.future.utils.SaveArrayListUtil;
import com.syretia.future.utils.StatusBarUtil;

import java.util.Set;

public class SplashActivity extends Activity {
    private Handler mHandler;
    private WebView myWebView;

    private QuadSplashAdLoader splashAdLoader;
    private Context mContext;
    private QuadSplashAd quadSplashAd;

    private Boolean isFirstResume = true;
    /**
     * Read by the timer when it fires, not when it is posted; onAdReady clears it and onAdFailed
     * sets it again.
     */
    private Boolean openMainOnTimeout = true;
    // 存储图片的路径
    private String SAVE_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/ChangYingSales/welcome.jpg";
    private LinearLayout splash_ad;
    private RelativeLayout splash_layout;
    private SaveArrayListUtil listUtil;
    private String msgid;
    //唯一标示符(可以当成设备id)
    protected static String uuid;
    //常量
    protected static final String PREFS_FILE = "gank_device_id.xml";
    protected static final String PREFS_DEVICE_ID = "gank_device_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(SplashActivity.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.launch_screen);
        listUtil = new SaveArrayListUtil(SplashActivity.this, "booklist");
        mContext = this;

        splash_ad = findViewById(R.id.splash_ad);
        splash_layout = findViewById(R.id.splash_layout);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            Set<String> keySet = bundle.keySet();
            msgid = "";
            // Logs every extra and keeps the value of a key equal to msgid, ignoring case. With no
            // such key it stays empty, and a non-string value comes back as null.
            for (String key : keySet) {
                String value = bundle.getString(key);
                Log.i("111", key + ":" + value);
                if (key.equalsIgnoreCase("msgid")) {
                    msgid = value;
                }
            }
        }
        /**
         * 4 秒后若广告仍未就绪，则进入主页
         */
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (openMainOnTimeout) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 4000);


        // Created up front so onPause and onResume have an ad object even if no ad ever arrives.
        quadSplashAd = new QuadSplashAd(this);

        splashAdLoader = QUAD.getSplashAdLoader(this, "YOUR_SPLASH_AD_ID",new QuadSplashAdLoadListener() {

            // 请求成功并返回view
            @Override
            public void onAdReady(QuadSplashAd quadSplashAd) {
                openMainOnTimeout = false;
                // Removing first keeps the same view from being added twice if onAdReady fires
                // again. The shown ad becomes the one that onPause and onResume drive.
                SplashActivity.this.quadSplashAd = quadSplashAd;
                splash_ad.removeView(quadSplashAd);
                splash_ad.addView(quadSplashAd);
            }

            @Override
            public void onAdFailed(int eCode, String errMessage) {
                openMainOnTimeout = true;
            }

            // 广告展示去关闭或者跳过
            @Override
            public void onAdDismissed() {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void onAdShowed() {
                // Hides the launch layout once the ad is on screen.
                splash_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClick() {
            }

        });
        // A null loader means no ad request, leaving the timer to open the main screen.
        if (splashAdLoader != null) {
            splashAdLoader.loadAds();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        quadSplashAd.setSplash(false);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag alternates: the first resume only calls next, the second re-enables splash
        // before next, the third behaves like the first, and so on.
        if(isFirstResume){
            quadSplashAd.next();
            isFirstResume=false;
        }else{
            quadSplashAd.setSplash(true);
            quadSplashAd.next();
            isFirstResume=true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timer so it cannot start MainActivity after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
