package com.sh.hardware.hardware.data;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the search screen; it has no icons.
 */
public class SearchTabData implements CustomTabEntity {
    private String title;

    public SearchTabData(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
