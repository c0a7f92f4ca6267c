/*
 * Base activity for screens with the shared toolbar. initHeader finds the title, the right-side
 * text and the back button. The back button routes through onClick, which hides the keyboard and
 * closes the screen.
 */
package com.sh.hardware.hardware.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sh.hardware.hardware.R;

public abstract class BaseToolbarActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tv_Right;
    private View fl_right;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void initHeader() {
        Toolbar toolbar = findViewById(R.id.tl_base);
        if (toolbar != null) {
            // Clearing the built-in title leaves the custom title TextView as the only one shown.
            toolbar.setTitle(null);
            tvTitle=toolbar.findViewById(R.id.tv_toolbar_title);
            tv_Right=toolbar.findViewById(R.id.tv_toolbar_right);
            fl_right=toolbar.findViewById(R.id.fl_toolbar_right);
            toolbar.findViewById(R.id.iv_back).setOnClickListener(this);
        }
    }

    /**
     * Needs initHeader to have found the toolbar, else tvTitle is null; an empty or null title
     * leaves the current text.
     */
    protected  void setToolBarTitle(String title){
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    protected  void setToolBarRight(String right){
        // The right-hand container is shown even when the text is empty, in which case it keeps
        // whatever text it had.
        fl_right.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(right)){
            tv_Right.setText(right);
        }
    }

    @Override
    public void onClick(View v) {
            hideEdit(v);
            finish();
    }
}
