/*
 * Runs at process start: keeps a static reference to itself, initializes preference storage and
 * the QUAD ad SDK, and saves the first-launch time once.
 */
package com.syretia.future;

import android.app.Application;

import cn.com.ad4.quad.ad.QUAD;

import com.syretia.future.utils.SharePreferenceManager;
import com.syretia.future.utils.UserUtis;

public class LoveAppcation extends Application {
    private static LoveAppcation sInstance;
    private static int num = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SharePreferenceManager.INSTANCE.init(this);
        QUAD.initSdk(this, "YOUR_QUAD_APP_ID", false,-1f,-1f);
        // Only an empty stored time is replaced, so the value keeps the first launch, and
        // MainActivity counts days from it.
        if (UserUtis.getTime().equals("")){
            UserUtis.setTime(System.currentTimeMillis() +"");
        }

    }


    public static LoveAppcation getInstance(){ return sInstance;}

    public static int getNum() {
        return num;
    }

    public static void setNum(int num) {
        LoveAppcation.num = num;
    }
}
