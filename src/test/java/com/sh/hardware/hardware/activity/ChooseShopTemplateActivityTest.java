package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J34: the template chooser asks for a template when the user has unticked the chosen one. */
public class ChooseShopTemplateActivityTest extends AppTestBase {

    @Test
    public void savingWithNoTemplateIsAsked() {
        ChooseShopTemplateActivity chooser = start(ChooseShopTemplateActivity.class, null);
        click(chooser, R.id.iv_choose);
        click(chooser, R.id.fl_toolbar_right);
        assertEquals("请选择店铺模板", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
    }
}
