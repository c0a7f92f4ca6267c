/*
 * Daily check-in screen. requestData loads the month's check-in days, totals and today's state
 * through SignInHttp, and sign() asks the server to check in. The two listener callbacks update
 * the calendar adapter, the check-in button and the two counters. The button's selected state is
 * the only on-screen record that today is already done. It is set from the server in getSignInfo
 * and again after a successful check-in, and sign() reads it to skip a repeat request.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.SignCalenderAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.http.SignInHttp;
import com.sh.hardware.hardware.interfaces.SignInResultListener;
import com.sh.hardware.hardware.utils.CalendarUtil;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SignInActivity extends BaseToolbarActivity implements SignInResultListener {

    @BindView(R.id.iv_head)
    ImageView ivImg;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_calender)
    RecyclerView rvCalender;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_total_grade)
    TextView tvTotalGrade;
    /**
     * Text view inside the custom toast, reused to show the points earned by each check-in.
     */
    private TextView tvSign;
    private Toast toast;
    private SignInHttp http;
    private SignCalenderAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.day_sign));
        setToolBarRight("积分明细");
        Glide
                .with(context)
                .load(Conn.Img + SPUtils.getHead())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(ivImg);
        // Seven columns, one per day of the week, so the adapter's items fill a calendar grid row
        // by row.
        rvCalender.setLayoutManager(new GridLayoutManager(context, 7));
        adapter = new SignCalenderAdapter();
        rvCalender.setAdapter(adapter);
        // The toast view is inflated once without a parent and scaled by ScreenAdapterTools
        // itself, since it never joins the activity layout; tvSign is reused for each success
        // message.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_success, null);
        tvSign = view.findViewById(R.id.tv_sign);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        toast = new Toast(context);
        toast.setView(view);
        http = new SignInHttp(this, this);


    }

    /**
     * Also labels the calendar with the current year and month, taken from the device clock at the
     * moment of the request.
     */
    @Override
    protected void requestData() {
        http.getSignInfo();
        tvDate.setText(new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis())));
    }

    /**
     * A selected button means today is already checked in, so no request is sent and only a
     * message is shown.
     */
    @OnClick(R.id.btn_sign)
    void sign() {
        if (btnSign.isSelected()) {
            T.showShort(context, "今日已签到");
        } else {
            http.sign();
        }

    }

    @OnClick(R.id.fl_toolbar_right)
    void right() {
        startActivity(GradeExchangeActivity.class);
    }

    /**
     * Updates the screen locally instead of refetching. It marks today in the calendar, selects
     * the button, and adds to the numbers already shown. For example, a total of "120" with a
     * grade of 5 becomes "125", and a streak of "3" becomes "4". Both counters must already hold
     * plain integers, which getSignInfo sets.
     */
    @Override
    public void signSuccess(int grade) {
        String day = CalendarUtil.getDay();
        adapter.sign(day);
        btnSign.setSelected(true);
        tvSign.setText("获得" + grade + "积分");
        tvTotalGrade.setText(String.valueOf(Integer.parseInt(tvTotalGrade.getText().toString()) + grade));
        tvSignDay.setText(String.valueOf(Integer.parseInt(tvSignDay.getText().toString()) + 1));
        toast.show();
    }

    /**
     * Replaces the calendar data and sets both counters and the button state straight from the
     * server's values.
     */
    @Override
    public void getSignInfo(List<BaseData> list, String countDay, String countGrade, boolean isSign) {
        adapter.notifyDataChange(list);
        btnSign.setSelected(isSign);
        tvTotalGrade.setText(countGrade);
        tvSignDay.setText(countDay);
    }
}
