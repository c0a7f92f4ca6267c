/*
 * A three-level address picker: a row of province, city and area tabs, a sliding indicator strip
 * under them, and one list that shows the current level. The caller feeds each level through
 * setProvince, setCity and setArea. A pick in the list comes back through onAddressChoose, which
 * reads the indicator's index to decide which level was picked and reports it through the matching
 * listener. The indicator's index is the only record of the current level, so tab clicks and picks
 * both move it through Line.setIndex.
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

import java.util.ArrayList;
import java.util.List;

public class ChooseCityView extends LinearLayout implements View.OnClickListener, OnAddressChooseListener {

    private TextView province;
    private TextView city;
    private TextView area;
    private Line line;
    private RecyclerView recyclerView;
    private ChooseAddressAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Each level keeps its own copy of the last data it was given, so a tab click can show that
     * level again without asking the caller.
     */
    private List<AddressData> provinces = new ArrayList<>();
    private List<AddressData> citys = new ArrayList<>();
    private List<AddressData> areas = new ArrayList<>();

    /**
     * listener receives only the final combined address, and chooseAddressListener receives the
     * province and city picks. Neither is null-checked, so both must be set before the user picks
     * an item.
     */
    private OnAddressChooseListener listener;
    private OnChooseAddressListener chooseAddressListener;

    public ChooseCityView(Context context) {
        this(context, null);
    }

    public ChooseCityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added as tab row, then indicator, then list, so the vertical layout stacks them
     * top to bottom in that order.
     */
    public ChooseCityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initTab();
        initLine();
        initRecyclerView();
    }

    @SuppressLint("CutPasteId")
    private void initTab() {
        // Inflated with a null root, so the layout's own root params are dropped; that is why
        // params are set explicitly before addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_address_tab, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
        // Full width and six pixels high. Line.init sets the same params, and these replace them.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        addView(line);
    }

    private void initRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerView);
    }

    public void setOnChooseAddressListener(OnChooseAddressListener listener) {
        chooseAddressListener = listener;
    }

    public void setOnAddressChooseListener(OnAddressChooseListener listener) {
        this.listener = listener;
    }

    public void setProvince(List<AddressData> data) {
        provinces.clear();
        provinces.addAll(data);

        // One adapter is shared by all three levels and is created by whichever setter runs first.
        // Registering this view as its listener routes every pick into onAddressChoose.
        if (adapter == null) {
            adapter = new ChooseAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnAddressChooseListener(this);
        }
        // Shows the new province list and returns to the top, because the old scroll offset
        // belonged to whatever list was shown before.
        adapter.notifyDataChange(provinces);
        layoutManager.scrollToPosition(0);
    }

    /**
     * Works like setProvince but stores and shows the city level. It does not move the indicator.
     */
    public void setCity(List<AddressData> data) {
        citys.clear();
        citys.addAll(data);

        if (adapter == null) {
            adapter = new ChooseAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnAddressChooseListener(this);
        }
        adapter.notifyDataChange(citys);
        layoutManager.scrollToPosition(0);
    }

    public void setArea(List<AddressData> aData) {
        areas.clear();
        areas.addAll(aData);

        if (adapter == null) {
            adapter = new ChooseAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnAddressChooseListener(this);
        }
        adapter.notifyDataChange(areas);
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // A tab click moves the indicator to that tab's index and shows that level's stored list
        // again.
        switch (v.getId()) {
            case R.id.tv_province:
                line.setIndex(0);
                adapter.notifyDataChange(provinces);
                break;
            case R.id.tv_city:
                line.setIndex(1);
                adapter.notifyDataChange(citys);
                break;
            case R.id.tv_area:
                line.setIndex(2);
                adapter.notifyDataChange(areas);
                break;
        }
    }

    @Override
    public void onAddressChoose(String address) {
        // The indicator index tells which level the picked text belongs to. A province pick shows
        // the city tab with its prompt text, hides the area tab while keeping its space, and moves
        // the indicator to the city level. A city pick leaves the indicator where it is.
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
                chooseAddressListener.onChooseCity(address);
                break;
            case 2:
                area.setText(address);
                // Joins the three tab texts, with a comma only before the area. Example: province
                // "A", city "B" and area "C" give "AB,C".
                listener.onAddressChoose(province.getText().toString() + city.getText().toString() + "," + area.getText().toString());
                break;
        }
    }

    /**
     * Indicator strip: a horizontal layout with weight sum 4 holding one coloured child of weight
     * 1, so the child spans a quarter of the strip's width.
     */
    private class Line extends LinearLayout {

        private View indicator;
        private int SelectedColor;
        private int sum = 4;


        /**
         * oldIndex is never reassigned, so it stays 0 and every move is measured from the left
         * edge.
         */
        private int oldIndex = 0;
        private int nowIndex = 0;

        public Line(Context context) {
            super(context);
            SelectedColor = Color.parseColor("#147ffa");
            init(context);
        }

        public Line(Context context, AttributeSet attrs) {
            super(context, attrs);
            SelectedColor = Color.parseColor("#147ffa");
            init(context);
        }

        public Line(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            SelectedColor = Color.parseColor("#147ffa");
            init(context);
        }

        private void init(Context context) {
            setOrientation(HORIZONTAL);
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            setWeightSum(sum);

            indicator = new View(context);
            indicator.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            indicator.setBackgroundColor(SelectedColor);
            addView(indicator);
        }

        public int getIndex() {
            return nowIndex;
        }

        /**
         * Animates the indicator over 300 ms from its current offset to index times a quarter of
         * the width. Example: a width of 1080 gives onceWidth 270, so index 2 ends at translationX
         * 540. Before layout, getWidth() is 0, so the index changes but the indicator does not
         * move.
         */
        public void setIndex(int index) {
            //平均宽度
            int onceWidth = getWidth() / sum;

            nowIndex = index;
            ObjectAnimator oa = ObjectAnimator.ofFloat(indicator, "translationX", indicator.getTranslationX(), (nowIndex - oldIndex) * onceWidth);
            oa.setDuration(300);
            oa.start();
        }
    }
}
