/*
 * Displays a web page in a WebView: the URL comes from the launching intent's "url" extra,
 * JavaScript is enabled before loading, and the orientation follows
 * AdCoCoManager.screenOrientation.
 */
package com.valnetec.ad.mi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.mi.R;

/**
 * <b>功能描述：</b>webActivity<br/>
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(AdCoCoManager.screenOrientation);
        setContentView(R.layout.coco_web_layout);

        Intent intent = getIntent();
        WebView webview = findViewById(R.id.wv_webview);
        //设置支持JavaScript脚本
        webview.getSettings().setJavaScriptEnabled(true);
        //加载网页
        webview.loadUrl(intent.getStringExtra("url") != null ? intent.getStringExtra("url") : "");
    }
}
