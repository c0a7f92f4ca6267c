/*
 * Renders the sign-in calendar as one RecyclerView list of mixed rows. getItemViewType picks the
 * week or day holder by each item's class, onCreateHolder inflates the matching layout, and
 * onBindHolder passes the item to that holder's setData. The list and context come from
 * BaseRecyclerViewAdapter. sign() changes the models in place and then refreshes only the matched
 * positions, so the holders redraw from the isSign flag.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.SignCalendarWeekData;
import com.sh.hardware.hardware.data.SignCalenderDayData;

/**
 * Month calendar of the sign-in screen, seven cells per row: the weekday names
 * (SignCalendarWeekData), then the days (SignCalenderDayData, blank cells have an empty day),
 * each marked "已签" once signed.
 */
public class SignCalenderAdapter extends BaseRecyclerViewAdapter<BaseData, BaseViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateHolder; every item that
     * is not week data gets TYPE_DAY.
     */
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_DAY = 2;

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof SignCalendarWeekData ? TYPE_WEEK : TYPE_DAY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindHolder(BaseViewHolder holder, int position) {
        // The raw holder receives the item uncast, which type-checks at run time only because
        // getItemViewType chose a holder whose type parameter matches the item's class; hence the
        // unchecked suppression.
        holder.setData(list.get(position));
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int type) {
        if (type == TYPE_WEEK) {
            return new WeekHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_week, parent, false));
        }
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_day, parent, false));
    }

    /**
     * Marks the cell whose day-of-month text equals day (e.g. "7") as signed.
     */
    public void sign(String day) {
        // Scans the whole list instead of stopping at the first match, so every day cell with that
        // text is marked. Week rows fail the instanceof test, and notifyItemChanged rebinds only
        // the changed positions.
        for (int i = 0; i < list.size(); i++) {
            BaseData data = list.get(i);
            if (data instanceof SignCalenderDayData && day.equals(((SignCalenderDayData) data).getDay())) {
                ((SignCalenderDayData) data).setSign(true);
                notifyItemChanged(i);
            }
        }
    }

    static class WeekHolder extends BaseViewHolder<SignCalendarWeekData> {
        private final TextView tvWeek;

        public WeekHolder(View itemView) {
            super(itemView);
            tvWeek = itemView.findViewById(R.id.tv_week);
        }

        @Override
        public void setData(SignCalendarWeekData data) {
            tvWeek.setText(data.getWeek());
        }
    }

    static class DayHolder extends BaseViewHolder<SignCalenderDayData> {
        private final TextView tvDay;
        private final TextView tvSign;

        public DayHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvSign = itemView.findViewById(R.id.tv_sign);
        }

        @Override
        public void setData(SignCalenderDayData data) {
            tvDay.setText(data.getDay());
            // Set in both branches because holders are recycled: a holder that last showed a
            // signed day must hide the mark when it is rebound to an unsigned one.
            tvSign.setVisibility(data.isSign() ? View.VISIBLE : View.GONE);
        }
    }
}
