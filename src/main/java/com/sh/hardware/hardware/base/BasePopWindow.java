/*
 * Base for full-screen popups. The constructor inflates the subclass layout, binds its ButterKnife
 * fields and scales it, and it makes a tap on the root view or outside dismiss the window. show
 * centres the popup in the window of a given anchor view.
 */
package com.sh.hardware.hardware.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BasePopWindow extends PopupWindow {
    protected Context context;

    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
        // layoutID runs from this constructor before subclass fields are initialized, so it must
        // return a value that does not depend on them.
        View view = LayoutInflater.from(context).inflate(layoutID(),null);
        // The layout root must be a ViewGroup, since the scaling call that follows casts it.
        ButterKnife.bind(this,view);
        //对View的数据进行缩放处理
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        //点击空白区域隐藏PopupWindow
        ColorDrawable colorDrawable = new ColorDrawable(0xffffff);
        // 0xffffff has a zero alpha byte, so this background is fully transparent; together with
        // setFocusable it lets touches outside the content dismiss the popup.
        setBackgroundDrawable(colorDrawable);
        // Child views that set their own click listeners consume their taps, so only taps on bare
        // root area dismiss.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View view){
        //相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        showAtLocation(view, Gravity.CENTER, 5, 5);
    }

    public abstract int layoutID();

}
