/*
 * Shows a web page inside flWeb through AgentWeb. The title and address come from the launching
 * bundle's "agreement" and "url" strings. processingLogic sets the title; requestData builds the
 * AgentWeb with the default indicator and progress colour, then loads the url.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;

public class AgreementActivity extends BaseToolbarActivity {

    @BindView(R.id.fl_web)
    FrameLayout flWeb;

    @Override
    public int layoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Needs a bundle carrying "agreement"; the toolbar shows whatever that string holds.
        setToolBarTitle(getBundle().getString("agreement"));
    }

    @Override
    protected void requestData() {
        // MATCH_PARENT both ways, so the web view fills flWeb.
        AgentWeb.with(this)
                .setAgentWebParent(flWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(getBundle().getString("url"));
    }

}
