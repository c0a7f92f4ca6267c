/*
 * Checks the order in which the feedback form validates: content first, then contact name, then
 * phone format. Each failing tap shows one toast and leaves the screen open.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J35: the feedback form asks for what is missing before it sends anything. */
public class HelpFeedbackActivityTest extends AppTestBase {

    @Test
    public void missingOrWrongInputIsAsked() {
        loginAs(registerUser("13933330002", "123456"));
        HelpFeedbackActivity help = start(HelpFeedbackActivity.class, null);
        click(help, R.id.tv_commit);
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
        type(help, R.id.et_content, "希望增加按品牌筛选");
        click(help, R.id.tv_commit);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(help, R.id.et_name, "王先生");
        // Seven digits are too few for a mobile number, so the phone check fails even with content
        // and name filled.
        type(help, R.id.et_phone, "1393333");
        click(help, R.id.tv_commit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isFinishing());
    }
}
