package com.flyco.tablayout;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Look of the tabs shared by the two tab layout stand-ins: the selected tab's text is blue and
 * bold, the others grey.
 */
final class TabStyle {
    /**
     * Tab text colours are fixed here, whereas flycoTabLayout takes them from its
     * tl_textSelectColor and tl_textUnselectColor layout attributes.
     */
    static final int SELECTED_COLOR = 0xFF1E88E5;
    static final int UNSELECTED_COLOR = 0xFF666666;

    private TabStyle() {
    }

    static TextView newTab(LinearLayout parent, CharSequence title) {
        TextView tab = new TextView(parent.getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (parent.getResources().getDisplayMetrics().density * 12);
        tab.setPadding(padding, 0, padding, 0);
        parent.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    static void select(LinearLayout tabs, int current) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
