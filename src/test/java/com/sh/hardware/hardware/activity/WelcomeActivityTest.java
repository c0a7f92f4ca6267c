/*
 * Tests the welcome pager's three image pages: a tap on an early page neither starts anything nor
 * finishes the screen, while a tap on the last page opens MainActivity and finishes the welcome
 * screen.
 */
package com.sh.hardware.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.sh.hardware.hardware.AppTestBase;
import com.sh.hardware.hardware.R;

import org.junit.Test;

/** J2: the welcome pages; a tap on the last page opens MainActivity and closes the welcome screen. */
public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void lastPageOpensMain() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        RecyclerView pages = welcome.findViewById(R.id.rv_welcome);
        assertEquals(3, pages.getAdapter().getItemCount());
        ImageView first = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_welcome);
        assertNotNull(first.getDrawable());

        // A tap on a page before the last does nothing.
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());

        // findViewHolderForAdapterPosition returns null for positions not laid out. Scrolling and
        // settle() bring page 2 into view first.
        pages.scrollToPosition(2);
        settle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
