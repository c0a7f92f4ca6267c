package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertTrue;

import com.sh.hardware.hardware.AppTestBase;

import org.junit.Test;

/** J35: the support contacts screen, opened directly (nothing in the app starts it). */
public class ContactServiceActivityTest extends AppTestBase {

    @Test
    public void showsTheContacts() {
        String screen = screenText(start(ContactServiceActivity.class, null));
        assertTrue(screen, screen.contains("客服QQ | 100000000") && screen.contains("客服微信 | 13800000000")
                && screen.contains("客服电话 | 13800000000"));
    }
}
