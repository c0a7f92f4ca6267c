package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: the splash asks the server for the start image and login status, then routes. */
public class LeaderActivityTest extends AppTestBase {

    @Test
    public void firstRunGoesToWelcome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LeaderActivity splash = start(LeaderActivity.class, null);
        wait(3000);
        next(splash, WelcomeActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(!SPUtils.isFirst());
    }
}
