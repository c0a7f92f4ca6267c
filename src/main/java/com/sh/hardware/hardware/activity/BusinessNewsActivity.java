/*
 * Shows one industry news item in an AgentWeb view placed inside flWeb. processingLogic only sets
 * the toolbar title, and requestData builds the web view with a default progress bar and loads
 * Conn.Business_News_Url followed by the News_Id from the launch bundle.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.conn.Conn;

public class BusinessNewsActivity extends BaseToolbarActivity {
    @BindView(R.id.fl_web)
    FrameLayout flWeb;

    @Override
    public int layoutID() {
        return R.layout.activity_business_news;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("行业新闻");
    }

    @Override
    protected void requestData() {
        // If News_Id is absent, string concatenation appends the text "null" to the URL.
        String newsId = getBundle().getString("News_Id");
        AgentWeb.with(this)//传入Activity
                .setAgentWebParent(flWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(Conn.Business_News_Url + newsId);
    }
}
