/*
 * Drives a monthly sign-in screen. sign() records a sign-in on the server and reports a value of 5
 * or 1. getSignInfo() builds a month calendar grid locally, then marks the days the server lists
 * as signed. Both send an asynchronous PUT with the current user id to Conn.Service plus an
 * endpoint. Results reach the SignInResultListener given to the constructor. The grid is a flat
 * BaseData list: seven weekday headers, then SignCalenderDayData cells. It is built before the
 * request and changed in place inside the response callback.
 */
package com.sh.hardware.hardware.http;

import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.SignCalendarWeekData;
import com.sh.hardware.hardware.data.SignCalenderDayData;
import com.sh.hardware.hardware.data.SignInfoData;
import com.sh.hardware.hardware.interfaces.SignInRequestListener;
import com.sh.hardware.hardware.interfaces.SignInResultListener;
import com.sh.hardware.hardware.utils.CalendarUtil;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class SignInHttp extends BaseHttp<SignInResultListener> implements SignInRequestListener {

    public SignInHttp(BaseActivity context, SignInResultListener listener) {
        super(context, listener);
    }

    @Override
    public void sign() {
        // The body is put together by hand as {userId:"<uid>"} with the key unquoted, rather than
        // built by Gson as in ShopDetailsHttp.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Sign)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            RuleData data = GsonUtils.parseJSON(response,RuleData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {

                                    // The value is chosen locally from today's day-of-month
                                    // string, not from the reply. The 5th, 15th, 25th and 30th
                                    // give 5 and any other day gives 1, e.g. the 15th passes 5 and
                                    // the 16th passes 1. The match is on unpadded strings, so "05"
                                    // would give 1.
                                    String day = CalendarUtil.getDay();
                                    listener.signSuccess((day.equals("5") || day.equals("15") || day.equals("25") || day.equals("30")) ? 5 : 1);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // Exceptions from parsing or from the listener are only printed, so
                            // the user sees no message on this path.
                            e.printStackTrace();
                        } finally {
                            // Runs on every path, so the loading view is hidden even after an
                            // exception.
                            context.hideLoadingView();
                        }
                    }
                });

    }

    @Override
    public void getSignInfo() {
        // Headers come first, Sunday to Saturday, so when the list is shown seven per row each day
        // cell falls under its weekday.
        List<BaseData> list = new ArrayList<>();
        list.add(new SignCalendarWeekData("星期日"));
        list.add(new SignCalendarWeekData("星期一"));
        list.add(new SignCalendarWeekData("星期二"));
        list.add(new SignCalendarWeekData("星期三"));
        list.add(new SignCalendarWeekData("星期四"));
        list.add(new SignCalendarWeekData("星期五"));
        list.add(new SignCalendarWeekData("星期六"));

        // firstWeekday is used directly as the count of leading blank cells.
        int firstWeekday = CalendarUtil.getWeek(CalendarUtil.getYear(), CalendarUtil.getMonth());
        int daysInMonth = CalendarUtil.getDaysByYearMonth(CalendarUtil.getYear(), CalendarUtil.getMonth());
        // Adds one blank cell (type "0") for each weekday before the 1st. Then it adds numbered cells
        // (type "1") from 1 to the month's length, e.g. 31 cells for a 31-day month.
        for (int i = 0; i < firstWeekday; i++) {
            list.add(new SignCalenderDayData("", false, "0"));
        }

        for (int i = 1; i <= daysInMonth; i++) {
            list.add(new SignCalenderDayData(String.valueOf(i), false, "1"));
        }
        // The padding targets include the seven header cells: 35 is headers plus four rows, 42
        // headers plus five. With an offset of 3 and 31 days, 7+3+31=41 gets one blank to reach
        // 42. With an offset of 0 and 28 days, 35 skips the first branch and gets seven blanks.
        // Totals of 42 or more, e.g. 7+6+31=44, get no padding.
        if (list.size() < (7 * 5)) {
            for (int j = list.size(); j < (7 * 5); j++) {
                list.add(new SignCalenderDayData("", false, "0"));
            }
        } else if (list.size() < (7 * 6)) {
            for (int j = list.size(); j < (7 * 6); j++) {
                list.add(new SignCalenderDayData("", false, "0"));
            }
        }

        // The callback holds a reference to the list built above and marks its cells in place.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Sign_Info)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                        context.hideLoadingView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            SignInfoData data = GsonUtils.parseJSON(response,SignInfoData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    SignInfoData.ResultBean result = data.getResult();
                                    boolean isSign = false;
                                    // Each server entry is compared with every cell by
                                    // day-of-month string alone; the month is never compared.
                                    // Blank cells hold an empty day. isSign becomes true when any
                                    // entry's nowDay equals today's day string.
                                    for (int i = 0; i < result.getSignInList().size(); i++) {
                                        SignInfoData.ResultBean.SignInListBean listBean = result.getSignInList().get(i);

                                        if (listBean.getNowDay().equals(CalendarUtil.getDay())) {
                                            isSign = true;
                                        }
                                        for (int j = 0; j < list.size(); j++) {

                                            if (list.get(j) instanceof SignCalenderDayData) {
                                                if (((SignCalenderDayData) list.get(j)).getDay().equals(listBean.getNowDay())) {
                                                    ((SignCalenderDayData) list.get(j)).setSign(true);
                                                }
                                            }

                                        }
                                    }
                                    // The listener hears from this method only on a parsed reply
                                    // without the "failure" flag. Both counts are passed as
                                    // strings.
                                    listener.getSignInfo(list, String.valueOf(result.getSignCount()), String.valueOf(result.getIntegral()), isSign);
                                    context.hideLoadingView();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch(Exception e){
                            // A missing result or sign-in list throws inside the try and ends
                            // here, so the user gets the generic message.
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }finally {
                            context.hideLoadingView();
                        }
                    }
                });
    }
}
