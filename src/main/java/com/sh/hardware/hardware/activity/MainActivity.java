/*
 * Hosts five tab pages under a NavigationBottomBar, swapping them in one container by hiding and
 * showing fragments rather than replacing them. Tabs 2, 3 and 4 need a login: when the user is
 * logged out, LoginActivity opens and the bar goes back to the last shown tab. The selected index
 * is saved under "TAB_POSITION", and after recreation the fragments are found again by the tags
 * used when they were added. Reselecting a tab posts that tab's reload event on EventBus. A new
 * intent can switch tabs and post a LoginEvent, and the back key finishes only when pressed twice
 * within two seconds.
 */
package com.sh.hardware.hardware.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.event.AskBuyReloadEvent;
import com.sh.hardware.hardware.event.AttentionReloadEvent;
import com.sh.hardware.hardware.event.ChooseReloadEvent;
import com.sh.hardware.hardware.event.IndexReloadEvent;
import com.sh.hardware.hardware.event.LoginEvent;
import com.sh.hardware.hardware.event.MineReloadEvent;
import com.sh.hardware.hardware.fragment.AskToBuyFragment;
import com.sh.hardware.hardware.fragment.AttentionFragment;
import com.sh.hardware.hardware.fragment.ChooseGoodsFragment;
import com.sh.hardware.hardware.fragment.IndexFragment;
import com.sh.hardware.hardware.fragment.MineFragment;
import com.sh.hardware.hardware.interfaces.OnNavigationBottomBarItemClickListener;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.NavigationBottomBar;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements OnNavigationBottomBarItemClickListener {

    @BindView(R.id.nbb_main)
    NavigationBottomBar bar;
    private IndexFragment indexFragment;
    private ChooseGoodsFragment chooseGoodsFragment;
    private AttentionFragment attentionFragment;
    private AskToBuyFragment askToBuyFragment;
    private MineFragment mineFragment;
    /**
     * Index of the tab last shown by initFragment; it starts at 0, is restored from the saved
     * state, is the default for "Change_Bar" and is the tab the bar goes back to when a login is
     * needed.
     */
    private int position = 0;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;

    /**
     * 设置布局文件
     *
     * @return 主页布局文件
     */
    @Override
    public int layoutID() {
        return R.layout.activity_main;
    }

    /**
     * 逻辑处理
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        bar.setOnNavigationBottomBarItemClickListener(this);

        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragments added earlier. Looking
        // them up under the same tags that initFragment uses (note "ChooseFragment") fills the
        // fields again, so initFragment shows them instead of adding second copies.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("TAB_POSITION", 0);
            indexFragment = (IndexFragment) manager.findFragmentByTag("IndexFragment");
            chooseGoodsFragment = (ChooseGoodsFragment) manager.findFragmentByTag("ChooseFragment");
            attentionFragment = (AttentionFragment) manager.findFragmentByTag("AttentionFragment");
            askToBuyFragment = (AskToBuyFragment) manager.findFragmentByTag("AskToBuyFragment");
            mineFragment = (MineFragment) manager.findFragmentByTag("MineFragment");
        }
        // Selects the restored tab, or tab 0 on a fresh start.
        bar.selectTab(position);
    }

    /**
     * 请求网络
     */
    @Override
    protected void requestData() {

    }

    // 当activity启动模式为singleTop或者singleTask时，如果
    // activity已经存在时，再次启动activity回到onNewIntent()
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent() calls return this one rather than
        // the one that first started the activity.
        setIntent(intent);

        // Without extras the current tab is kept and no login event is posted.
        if (intent == null || intent.getExtras() == null) return;

        // A missing "Change_Bar" falls back to the current position, e.g. extras holding only
        // "ReLogin" leave the bar on its current tab.
        int where = intent.getExtras().getInt("Change_Bar", position);
        bar.selectTab(where);

        // Only the presence of "ReLogin" is checked, not its value, and the event is posted only
        // when SPUtils reports a login.
        if (SPUtils.isLogin() && intent.getExtras().getString("ReLogin") != null)
            EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * tab 被选择时
     *
     * @param position tab 的索引
     */
    @Override
    public void onTabSelected(int position) {
        // 先判断是否点击的是需要登录的部分
        if ((position == 4 || position == 2 || position == 3)) {
            // Logged in: the tab is shown normally through initFragment.
            if (SPUtils.isLogin()) {
                initFragment(position);
            } else {
                // "Where_To_Login" = 1 is passed to LoginActivity. this.position is not updated
                // here, so the bar goes back to the previous tab, e.g. tapping tab 3 from tab 0
                // while logged out opens login and leaves tab 0 selected.
                Bundle bundle = new Bundle();
                bundle.putInt("Where_To_Login", 1);
                startActivity(LoginActivity.class, bundle);
                bar.selectTab(this.position);
            }
        } else {
            initFragment(position);
        }
    }

    /**
     * tab 上一次被选择时
     *
     * @param position tab 的索引
     */
    @Override
    public void onTabLastSelected(int position) {

    }

    /**
     * 重复选择同一个tab时
     *
     * @param position tab 的索引
     */
    @Override
    public void onTabReselected(int position) {
        // The indices match those in initFragment; each reselected tab posts its own reload event,
        // and other indices are ignored.
        switch (position) {
            case 0:
                EventBus.getDefault().post(new IndexReloadEvent());
                break;
            case 1:
                EventBus.getDefault().post(new ChooseReloadEvent());
                break;
            case 2:
                EventBus.getDefault().post(new AttentionReloadEvent());
                break;
            case 3:
                EventBus.getDefault().post(new AskBuyReloadEvent());
                break;
            case 4:
                EventBus.getDefault().post(new MineReloadEvent());
                break;
            default:

                break;
        }
    }

    /**
     * Records the tab first, then hides every fragment created so far, then shows the requested
     * one. Each fragment is created and added only on its first visit, so its state survives tab
     * switches.
     */
    private void initFragment(int tabPosition) {
        position = tabPosition;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all fragments before showing one means only the chosen fragment is visible after
        // the commit.
        hideFragment(transaction);
        switch (tabPosition) {
            case 0:
                if (indexFragment != null) {
                    transaction.show(indexFragment);
                } else {
                    indexFragment = new IndexFragment();
                    transaction.add(R.id.fl_layout, indexFragment, "IndexFragment");
                }
                break;
            case 1:
                if (chooseGoodsFragment != null) {
                    transaction.show(chooseGoodsFragment);
                } else {
                    chooseGoodsFragment = new ChooseGoodsFragment();
                    transaction.add(R.id.fl_layout, chooseGoodsFragment, "ChooseFragment");
                }
                break;
            case 2:
                if (attentionFragment != null) {
                    transaction.show(attentionFragment);
                } else {
                    attentionFragment = new AttentionFragment();
                    transaction.add(R.id.fl_layout, attentionFragment, "AttentionFragment");
                }
                break;
            case 3:
                if (askToBuyFragment != null) {
                    transaction.show(askToBuyFragment);
                } else {
                    askToBuyFragment = new AskToBuyFragment();
                    transaction.add(R.id.fl_layout, askToBuyFragment, "AskToBuyFragment");
                }
                break;
            case 4:
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_layout, mineFragment, "MineFragment");
                }
                break;
            default:

                break;
        }
        // Hide, show and add are applied together in this single commit.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }
        if (chooseGoodsFragment != null) {
            transaction.hide(chooseGoodsFragment);
        }
        if (attentionFragment != null) {
            transaction.hide(attentionFragment);
        }
        if (askToBuyFragment != null) {
            transaction.hide(askToBuyFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in processingLogic so the same tab is selected after the activity is
        // recreated.
        outState.putInt("TAB_POSITION", position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hint arms a two-second window: a press at 1500 ms after the hint finishes the
            // activity, while one at 2500 ms shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                T.showShort(this, getString(R.string.out_app));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            isExit = true;
        } else {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }
}
