/*
 * Shows the article page in a WebView and lets that page open course screens. Each onResume picks
 * a base address by build type and appends a query of system, store, member and key values taken
 * from the login info, or guest values when there is no login. It then loads the page, applies the
 * WebView settings and registers the AndroidtoJs bridge under the name "yibubu".
 */
package com.torvelia.yibo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;

/**
 * 文章 或发现 页面
 */
public class FoundFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.webview)
    WebView webview;
    private WebSettings webSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs on every return to this page, so the page is reloaded and its history cleared each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The base address ends in "?", so the parameter string is appended straight after it as
        // the query.
        String urlPath = GlobalConsts.setting("found_url", CommonUtils.isRelease(getActivity()) ? "https://pub.app-host.example/articles/fx.html?" : "http://203.0.113.10:84/fxdev.html?");
        String param;
        // Guests get the same query without MemberId.
        if (GlobalConsts.loginInfo != null) {
            param = "system_id=" + GlobalConsts.loginInfo.getSystemId()
                    + "&store_id=" + GlobalConsts.loginInfo.getStoreId()
                    + "&MemberId=" + GlobalConsts.loginInfo.getMemberId()
                    + "&Key=" + GlobalConsts.loginInfo.getStoreKey()
                    + "&Sys=Android";
        } else {
            // 文章 或发现 页面 游客登录
            param = "system_id=SYSTEM_ID_PLACEHOLDER&store_id=STORE_ID_PLACEHOLDER&Key=STORE_KEY_PLACEHOLDER&Sys=Android";
        }
        String detailUrl = urlPath + param;
        // 不记录带密钥的参数
        Log.i("加载的路径：", "" + urlPath);
        // 使用WebView加载显示url
        webview.loadUrl(detailUrl);
        webview.canGoBack();
        // 清空历史记录
        webview.clearHistory();

        // 启用支持javascript
        webSettings = webview.getSettings();
        // 设置WebView支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //其他细节操作
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        // 设置Web视图
        webview.setWebViewClient(new WebViewClient());
        // Page scripts reach toCourseDetails through this name, and only methods marked
        // JavascriptInterface are exposed to them.
        webview.addJavascriptInterface(new AndroidtoJs(), "yibubu");
    }

    //供js调用的java方法
    public class AndroidtoJs {
        //js调用java课程详情方法
        @JavascriptInterface
        public void toCourseDetails(String curriculumId,String appTpl) {
            // Called by page script on a WebView background thread, not the main thread.
            Log.i("ret--curriculumId=", "" + curriculumId+"--appTpl="+appTpl);
            // A template code of "2" opens ListenerActivity, while null or any other value opens
            // CourseIntroduceActivity; both receive curriculumId under the extra key
            // "curriculumId".
            if (appTpl != null && appTpl.equals("2")) {
                Intent intent = new Intent(getActivity(), ListenerActivity.class);
                intent.putExtra("curriculumId", curriculumId);
                getActivity().startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), CourseIntroduceActivity.class);
                intent.putExtra("curriculumId", curriculumId);
                getActivity().startActivity(intent);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
