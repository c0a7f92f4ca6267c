/*
 * Three-level address picker made of a row of province, city and area tabs, a sliding indicator
 * under them and one list showing the current level's names. A tapped row arrives in
 * onAddressChoose, which labels the tab for the current level, moves the indicator to the next
 * level and asks the OnChooseAddressListener for that level's data, which comes back through
 * setCity or setArea. At the area level the three tab texts go to the OnSelectAddressListener. The
 * indicator's index is the only record of the current level, and tapping a tab moves it back to
 * revisit that level's stored names.
 */
package com.sh.hardware.hardware.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseAddressAdapter;
import com.sh.hardware.hardware.data.AddressData;
import com.sh.hardware.hardware.interfaces.OnAddressChooseListener;
import com.sh.hardware.hardware.interfaces.OnChooseAddressListener;
import com.sh.hardware.hardware.interfaces.OnSelectAddressListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressView extends LinearLayout implements View.OnClickListener, OnAddressChooseListener {
    private TextView province, city, area;
    private Line line;
    private RecyclerView recyclerView;
    private ChooseAddressAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Each level keeps its own copy of the names, so a tab tap can redisplay that level without
     * asking the owner again.
     */
    private List<AddressData> provinces = new ArrayList<>();
    private List<AddressData> citys = new ArrayList<>();
    private List<AddressData> areas = new ArrayList<>();
    private OnSelectAddressListener listener;
    private OnChooseAddressListener chooseAddressListener;

    public ChooseAddressView(Context context) {
        this(context, null);
    }

    public ChooseAddressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        initTab();
        initLine();
        initRecyclerView();
    }

    @SuppressLint("CutPasteId")
    private void initTab() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the row gets its layout params here: full width, its own
        // height.
        View view = layoutInflater.inflate(R.layout.item_address_tab, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        province = view.findViewById(R.id.tv_province);
        city = view.findViewById(R.id.tv_city);
        area = view.findViewById(R.id.tv_area);
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        area.setOnClickListener(this);
        addView(view);
    }

    private void initLine() {
        line = new Line(getContext());
        // The indicator strip is 6 pixels high and spans the full width.
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6));
        addView(line);
    }

    private void initRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(recyclerView);
    }

    public void setOnChooseAddressListener(OnChooseAddressListener listener) {
        this.chooseAddressListener = listener;
    }

    public void setOnAddressChooseListener(OnSelectAddressListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the names with clear then addAll, so later changes to the caller's list do not show
     * here; the adapter is created by the first of setProvince, setCity or setArea and then reused
     * for every level.
     */
    public void setProvince(List<AddressData> provinces) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
        if (adapter == null) {
            adapter = new ChooseAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnAddressChooseListener(this);
        }
        adapter.notifyDataChange(this.provinces);
        layoutManager.scrollToPosition(0);
    }

    /**
     * Only the list changes here; onAddressChoose has already moved the indicator to the city
     * level before asking for this data.
     */
    public void setCity(List<AddressData> city) {
        this.citys.clear();
        this.citys.addAll(city);
        if (adapter == null) {
            adapter = new ChooseAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnAddressChooseListener(this);
        }
        adapter.notifyDataChange(this.citys);
        layoutManager.scrollToPosition(0);
    }

    public void setArea(List<AddressData> area) {
        this.areas.clear();
        this.areas.addAll(area);
        if (adapter == null) {
            adapter = new ChooseAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnAddressChooseListener(this);
        }
        adapter.notifyDataChange(this.areas);
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // Relies on adapter having been created by an earlier setProvince, setCity or setArea; a
        // tab tap redisplays the stored names and moves the indicator, so the next row tap is
        // handled as that level.
        switch (v.getId()) {
            case R.id.tv_area:
                line.setIndex(2);
                adapter.notifyDataChange(areas);
                break;
            case R.id.tv_city:
                line.setIndex(1);
                adapter.notifyDataChange(citys);
                break;
            case R.id.tv_province:
                line.setIndex(0);
                adapter.notifyDataChange(provinces);
                break;
        }
    }

    @Override
    public void onAddressChoose(String address) {
        // The indicator index picks the level. Example: at index 0, a tap on province P sets the
        // province tab to P, shows the city tab with the prompt, hides the area tab, moves to
        // index 1 and asks the owner for P's cities.
        switch (line.getIndex()) {
            case 0:
                province.setText(address);
                city.setVisibility(VISIBLE);
                area.setVisibility(INVISIBLE);
                line.setIndex(1);
                city.setText("请选择");
                chooseAddressListener.onChooseProvince(address);
                break;
            case 1:
                city.setText(address);
                area.setVisibility(VISIBLE);
                line.setIndex(2);
                area.setText("请选择");
                chooseAddressListener.onChooseCity(address);
                break;
            case 2:
                area.setText(address);
                // At the area level the index stays 2, so tapping another area sends a new triple
                // with the same province and city.
                listener.address(province.getText().toString(), city.getText().toString(), area.getText().toString());
                break;
        }
    }

    /**
     * Horizontal bar whose single child is the coloured indicator.
     */
    private class Line extends LinearLayout {
        private int sum = 4;// 将整个宽度分为4等份，平均分给填写地址的3个Tab
        /**
         * Only set here, so setIndex measures every target offset from position 0.
         */
        private int oldIndex = 0;
        private int nowIndex = 0;// 本次点击位置
        private int SelectedColor = Color.parseColor("#147ffa");
        private View indicator;

        public Line(Context context) {
            super(context);
            init(context);
        }

        public Line(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public Line(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        private void init(Context context) {
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6));
            setWeightSum(sum);
            indicator = new View(context);
            // Width 0 with weight 1 against the weight sum of 4 makes the indicator a quarter of
            // the bar wide.
            indicator.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            indicator.setBackgroundColor(SelectedColor);
            addView(indicator);
        }

        public int getIndex() {
            return nowIndex;
        }

        public void setIndex(int index) {
            // Example: a 400-pixel bar gives onceWidth 100, so index 2 slides the indicator to
            // translationX 200 over 300 ms; before layout getWidth is 0 and the indicator stays
            // put.
            int onceWidth = getWidth() / sum;
            nowIndex = index;
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    indicator,
                    "translationX",
                    indicator.getTranslationX(),
                    onceWidth * (nowIndex - oldIndex));
            animator.setDuration(300);
            animator.start();
        }
    }
}
