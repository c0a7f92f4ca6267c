/*
 * Shows a shop's header (logo, name, labels, favourite count and favourite toggle) above an
 * embedded web page for the shop. requestData reads the shop id that newInstance stored and loads
 * Conn.Model_Url plus that id into an AgentWeb view inside flLayout. The header is filled from a
 * ShopDetails event received over EventBus, which sets isCollect and collectShop. A tap on the
 * toggle sends the collect or cancel request, and each success moves the local count by one and
 * posts a CollectEvent. CollectEvents from elsewhere update the same state, and the fragment
 * listens for events from onStart until onDestroy.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.just.library.AgentWeb;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.adapter.LabelAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.conn.CancelCollectShopAsy;
import com.sh.hardware.hardware.conn.CollectShopAsy;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.ShopDetails;
import com.sh.hardware.hardware.event.CollectEvent;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopRareFragment extends BaseFragment {
    @BindView(R.id.rv_label_rare)
    RecyclerView rvLabel;
    @BindView(R.id.tv_collect_rare)
    TextView tvCollect;
    @BindView(R.id.iv_img_rare)
    ImageView ivImgRare;
    @BindView(R.id.tv_name_rare)
    TextView tvNameRare;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_collect_num_rare)
    TextView tvCollectNumRare;
    @BindView(R.id.fl_web)
    FrameLayout flLayout;
    private LabelAdapter adapter;
    private String shopId;
    /**
     * Mirrors the toggle's selected state. It is set from ShopDetails, from request successes and
     * from incoming CollectEvents.
     */
    private boolean isCollect;
    /**
     * Local favourite count shown as "<n>人". It stays 0 until a ShopDetails event supplies the
     * server count, then moves by one per toggle; for example 12 becomes 13 after a successful
     * collect.
     */
    private int collectShop=0;

    /**
     * Stores the shop id under "Shop_Id". requestData reads it back with the same key, so the two
     * keys must match.
     */
    public static ShopRareFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("Shop_Id", shopId);
        ShopRareFragment fragment=new ShopRareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_rare;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        // Labels scroll horizontally in a single row.
        rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter=new LabelAdapter();
        rvLabel.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        // The collect and cancel requests send this field, so they rely on it having been read
        // here.
        shopId=getArguments().getString("Shop_Id");
        // Builds the web view with a default progress indicator, fills flLayout with it and loads
        // the shop page for this id.
        AgentWeb.with(this)
                .setAgentWebParent(flLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(Conn.Model_Url+shopId);
    }

    @OnClick(R.id.tv_collect_rare)
    void collect() {
        // Which request to send is decided from the view's selected flag, read fresh on each tap
        // rather than from the cached field.
        isCollect=tvCollect.isSelected();
        if(SPUtils.isLogin()) {
            if(isCollect){
                cancelCollectShop();
            }else{
                collectShop();
            }
        }else{
            // Without a login, LoginActivity is opened with the value 3 under "Where_To_Login"
            // instead of sending any request.
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login",3);
            startActivity(LoginActivity.class, bundle);
        }

    }

    private void cancelCollectShop() {
       CancelCollectShopAsy.cancelCllectShop(shopId, new OnRequestHttpListener<RuleData>() {
           @Override
           public void onRequestStart() {
               showLoadingView();
           }

           @Override
           public void onRequestEnd() {
               hideLoadingView();
           }

           @Override
           public void onRequestSuccess(int type, RuleData data) {
               // On success the label, flag and selected state all switch to not collected, and
               // the count drops by one (5人 becomes 4人). The posted event lets other subscribers
               // follow the change.
               tvCollect.setText("收藏");
               isCollect=false;
               tvCollect.setSelected(false);
               // Pre-decrement, so the text shows the new count rather than the old one.
               tvCollectNumRare.setText((--collectShop)+"人");
               T.showShort(context,data.getDescribe());
               EventBus.getDefault().post(new CollectEvent(isCollect));
           }

           @Override
           public void onRequestFail(String msg) {
               T.showShort(context,msg);
           }
       });
    }

    private void collectShop() {
       CollectShopAsy.collectShop(shopId, new OnRequestHttpListener<RuleData>() {
           @Override
           public void onRequestStart() {
               showLoadingView();
           }

           @Override
           public void onRequestEnd() {
               hideLoadingView();
           }

           @Override
           public void onRequestSuccess(int type, RuleData data) {
               // Mirror of the cancel path: the label switches to the collected text and the
               // pre-increment shows the new count, so 4人 becomes 5人.
               tvCollect.setText("已收藏");
               tvCollectNumRare.setText((++collectShop)+"人");
               tvCollect.setSelected(true);
               isCollect=true;
               T.showShort(context,data.getDescribe());
               // Posted after isCollect is set to true, so this fragment's own changeCollect sees
               // a matching state and ignores it.
               EventBus.getDefault().post(new CollectEvent(isCollect));
           }

           @Override
           public void onRequestFail(String msg) {
               T.showShort(context,msg);
           }
       });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollect(CollectEvent data){
        boolean collect=data.isCollect();
        // Returns early when the state already matches. That is always the case for this
        // fragment's own posted event, because isCollect is set before posting, so the count is
        // not moved twice.
        if(collect==isCollect)return;
        tvCollect.setText(collect?"已收藏":"收藏");
        tvCollect.setSelected(collect);
        isCollect=collect;
        // The count moves one step in the direction of the new state.
        tvCollectNumRare.setText(collect?(++collectShop)+"人":(--collectShop)+"人");
    }

    /**
     * Fills the header from a ShopDetails event. It replaces isCollect and collectShop with the
     * server's values, so any earlier local increments are overwritten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void details(ShopDetails data) {
        ShopDetails.ResultBean result = data.getResult();
        ShopDetails.ResultBean.ShopDetailsBean shopDetails = result.getShopDetails();
        ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean storefront = shopDetails.getStorefront();
        //标签
        List<String> labels = new ArrayList<>();
        String label = storefront.getLabel();
        // A comma-separated label string becomes one entry per part, so "a,b" gives two labels. A
        // string without a comma becomes a single label.
        if(label.contains(",")){
            labels.addAll(Arrays.asList(label.split(",")));
        }else{
            labels.add(label);
        }
        adapter.notifyDataChange(labels);
        //店铺名称
        tvNameRare.setText(shopDetails.getShopName());
        //是否收藏
        isCollect=result.getIsCollect().equals("已收藏");
        tvCollect.setText(isCollect?"已收藏":"收藏");
        tvCollect.setSelected(isCollect);
        //收藏商店
        collectShop=shopDetails.getCollectShop();
        tvCollectNumRare.setText(collectShop+"人");
        //店铺logo
        RequestOptions options = new RequestOptions().error(R.mipmap.img);
        // The logo URL is Conn.Img plus the storefront logo path, cropped to a circle. If the load
        // fails, R.mipmap.img is shown instead.
        Glide.with(context).load(Conn.Img+storefront.getLogo()).apply(options).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivImgRare);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second registration when onStart runs again after the fragment returns
        // to view; EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the fragment receiving events while it is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
