/*
 * Shows one shop's introduction page and lets a logged-in user collect or un-collect that shop.
 * requestData reads the shop id from the arguments, but the page content comes from a ShopDetails
 * event delivered to details(), which fills the labels, contacts, images and text fields. Tapping
 * the collect button sends CollectShopAsy or CancelCollectShopAsy, adjusts the local follower
 * count and posts a CollectEvent. changeCollect takes CollectEvents posted elsewhere and keeps the
 * button and count in step. The fragment registers with EventBus in onStart and unregisters in
 * onDestroy, so events reach it only in between.
 */
package com.sh.hardware.hardware.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.LoginActivity;
import com.sh.hardware.hardware.adapter.LabelAdapter;
import com.sh.hardware.hardware.adapter.LinkManAdapter;
import com.sh.hardware.hardware.base.BaseFragment;
import com.sh.hardware.hardware.conn.CancelCollectShopAsy;
import com.sh.hardware.hardware.conn.CollectShopAsy;
import com.sh.hardware.hardware.data.LinkManData;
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

public class ShopIntroduceFragment extends BaseFragment {

    @BindView(R.id.iv_img_introduce)
    ImageView ivImgIntroduce;
    //简介
    @BindView(R.id.tv_name_introduce)
    TextView tvNameIntroduce;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_label_introduce)
    RecyclerView rvLabelIntroduce;
    @BindView(R.id.tv_collect_introduce)
    TextView tvCollectIntroduce;
    @BindView(R.id.tv_collect_num_introduce)
    TextView tvCollectNumIntroduce;



    /**
     * Read from the arguments in requestData and sent with both the collect and cancel requests,
     * so it must be set before the button can do anything useful.
     */
    private String shopId;
    private LabelAdapter adapter;
    /**
     * Mirrors the collect button's selected state; changeCollect compares incoming events against
     * it and ignores any that match.
     */
    private boolean isCollect;
    @BindView(R.id.tv_introduce_name)
    TextView tvIntroduceName;

    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.rv_linkman)
    RecyclerView rvLinkman;
    @BindView(R.id.tv_phone_introduce)
    TextView tvPhoneIntroduce; @BindView(R.id.tv_fax)
    TextView tvFax;
    @BindView(R.id.tv_fax_introduce)
    TextView tvFaxIntroduce;
    @BindView(R.id.tv_telephone_introduce)
    TextView tvTelephoneIntroduce;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_introduce)
    TextView tvAddressIntroduce;
    @BindView(R.id.tv_style_introduce)
    TextView tvStyleIntroduce;
    @BindView(R.id.tv_goods_num_introduce)
    TextView tvGoodsNumIntroduce;
    @BindView(R.id.tv_main_goods_introduce)
    TextView tvMainGoodsIntroduce;
    @BindView(R.id.tv_info_introduce)
    TextView tvInfoIntroduce;
    @BindView(R.id.tv_size_introduce)
    TextView tvSizeIntroduce;
    @BindView(R.id.tv_brand_introduce)
    TextView tvBrandIntroduce;

    @BindView(R.id.tv_license_)
    TextView tvLicense;
    @BindView(R.id.iv_license_introduce)
    ImageView ivLicenseIntroduce;
    @BindView(R.id.iv_introduce_logo)
    ImageView ivIntroduceLogo;
    private LinkManAdapter linkManAdapter;

    /**
     * Follower count shown as "N人". It is seeded from the server in details() and then only
     * changed by ±1 locally, never re-fetched.
     */
    private int collectShop=0;

    /**
     * The "Shop_Id" key must match the one requestData reads back.
     */
    public static ShopIntroduceFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("Shop_Id", shopId);
        ShopIntroduceFragment fragment = new ShopIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_introduce;
    }

    /**
     * Creates both adapters; details() pushes data into them, so they must exist before a
     * ShopDetails event arrives.
     */
    @Override
    protected void processingLogic(Bundle savedInstanceState) {


        rvLinkman.setLayoutManager(new LinearLayoutManager(context));
        linkManAdapter = new LinkManAdapter();
        rvLinkman.setAdapter(linkManAdapter);


        // Labels scroll in one horizontal row.
        rvLabelIntroduce.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvLinkman.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LabelAdapter();
        rvLabelIntroduce.setAdapter(adapter);

    }

    /**
     * Stores only the shop id; the shop details themselves arrive through the details()
     * subscriber.
     */
    @Override
    protected void requestData() {
        Bundle arguments = getArguments();
        shopId = arguments.getString("Shop_Id");
    }

    /**
     * The current state is read from the button's selected flag at click time, so the view decides
     * whether this click collects or cancels. A user who is not logged in is sent to LoginActivity
     * with "Where_To_Login" set to 3 instead.
     */
    @OnClick(R.id.tv_collect_introduce)
    void collect(){
        isCollect = tvCollectIntroduce.isSelected();
        if(SPUtils.isLogin()){
            if(isCollect){
                cancelCollectShop();
            }else{
                collectShop();
            }
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("Where_To_Login", 3);
            startActivity(LoginActivity.class, bundle);
        }
    }

    /**
     * On success the button is reset, the count drops by one, the server's describe text is shown
     * and a CollectEvent is posted. On failure only the message is shown and the UI keeps its
     * state.
     */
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
                tvCollectIntroduce.setText("收藏");
                // isCollect is set before the event is posted. This fragment is registered too, so
                // changeCollect receives its own event, finds it equal to isCollect, and does not
                // change the count a second time.
                isCollect=false;
                tvCollectIntroduce.setSelected(false);
                collectShop--;
                tvCollectNumIntroduce.setText(collectShop+"人");
                T.showShort(context, data.getDescribe());
                EventBus.getDefault().post(new CollectEvent(isCollect));
            }

            @Override
            public void onRequestFail(String msg) {
                T.showShort(context, msg);
            }


        });

    }

    /**
     * Mirror of cancelCollectShop. On success the button is selected, the count rises by one and
     * the new state is broadcast.
     */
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
                tvCollectIntroduce.setText("已收藏");
                tvCollectIntroduce.setSelected(true);
                // Set before the post for the same reason as in cancelCollectShop, so the
                // fragment's own event is ignored.
                isCollect=true;
                collectShop++;
                tvCollectNumIntroduce.setText(collectShop+"人");
                T.showShort(context, data.getDescribe());
                EventBus.getDefault().post(new CollectEvent(isCollect));
            }

            @Override
            public void onRequestFail(String msg) {
                T.showShort(context, msg);
            }


        });
    }
    /**
     * Syncs with collect changes made elsewhere. For example, with isCollect false and a count of
     * 5, an event carrying true selects the button and shows "6人". The pre-increment and
     * pre-decrement update the field before it is displayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollect(CollectEvent data) {
        boolean collect = data.isCollect();
        if(collect!=isCollect){
            tvCollectIntroduce.setText(collect?"已收藏":"收藏");
            tvCollectIntroduce.setSelected(collect);
            isCollect=collect;
            tvCollectNumIntroduce.setText(collect?++collectShop+"人":--collectShop+"人");
        }
    }


    /**
     * The guard is needed because onStart can run many times, and EventBus rejects a second
     * registration of the same subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here rather than in onStop means events are still applied while the fragment
     * is stopped but not destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fills every section from one server response. It assumes the nested result, storefront,
     * dealer, label and license values are all present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void details(ShopDetails data) {
        ShopDetails.ResultBean result = data.getResult();
        ShopDetails.ResultBean.ShopDetailsBean shopDetails = result.getShopDetails();
        ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean storefront = shopDetails.getStorefront();

        List<String> labels = new ArrayList<>();
        String label = storefront.getLabel();
        // A label string "a,b" becomes ["a","b"], and "a" becomes ["a"].
        if(label.contains(",")){
            labels.addAll(Arrays.asList(label.split(",")));
        }else{
            labels.add(label);
        }
        adapter.notifyDataChange(labels);

        // The collected state is derived by comparing the server's text with "已收藏"; any other
        // value counts as not collected.
        isCollect = result.getIsCollect().equals("已收藏");
        tvCollectIntroduce.setText(isCollect?"已收藏":"收藏");
        tvCollectIntroduce.setSelected(isCollect);

        tvFaxIntroduce.setText(storefront.getFax());
        tvNameIntroduce.setText(shopDetails.getShopName());
        // Resets the local counter to the server value, replacing any earlier ±1 adjustments.
        collectShop =  shopDetails.getCollectShop();
        tvCollectNumIntroduce.setText(collectShop+"人");



        //联系人
        List<ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean.LinkmanBean> linkmen = storefront.getLinkman();
        List<LinkManData> linkManData = new ArrayList<>();
        // Flattens each linkman into a name and phone pair for LinkManAdapter.
        for (int i = 0; i <linkmen.size() ; i++) {
            ShopDetails.ResultBean.ShopDetailsBean.StorefrontBean.LinkmanBean linkmanBean = linkmen.get(i);
            linkManData.add(new LinkManData(linkmanBean.getName(), linkmanBean.getPhone()));
        }
        linkManAdapter.notifyDataChange(linkManData);


        // The same error image is used for both logo loads below.
        RequestOptions options = new RequestOptions().error(R.mipmap.img);
        // This load looks up the view by id through the activity rather than using the bound
        // field, so it targets the first view with that id in the activity's hierarchy, and it
        // crops the logo to a circle.
        Glide.with(context)
                .load(Conn.Img+storefront.getLogo())
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into((ImageView) getActivity().findViewById(R.id.iv_img_introduce));

        Glide.with(context)
                .load(Conn.Img+storefront.getLogo())
                .apply(options)
                .into(ivIntroduceLogo);


        tvIntroduceName.setText(shopDetails.getShopName());
        tvAddressIntroduce.setText(storefront.getShopAddress());
        tvStyleIntroduce.setText("经营方式："+storefront.getBusinessModel());
        // The product count is the size of the commodity list in the response, e.g. 12 entries
        // gives "商品数量：12".
        tvGoodsNumIntroduce.setText("商品数量："+String.valueOf(data.getResult().getCommodityList().size()));

        ShopDetails.ResultBean.ShopDetailsBean.DealerBean dealer  =  data.getResult().getShopDetails().getDealer();
        tvMainGoodsIntroduce.setText("主营产品："+dealer.getMainProduct());
        tvInfoIntroduce.setText("员工人数："+storefront.getPersonNum()+"人");
        tvSizeIntroduce.setText("占地面积："+storefront.getFloorSpace()+"平方米");
        tvBrandIntroduce.setText("品牌："+storefront.getBrand());
        RequestOptions licenseOptions = new RequestOptions().error(R.mipmap.img6);
        String businessLicense = dealer.getBusinessLicense();

        // An empty license path hides the image and sets the "none" text. Otherwise the image is
        // loaded with a separate error placeholder, and tvLicense keeps whatever text it already
        // had.
        if(businessLicense.equals("")){
            ivLicenseIntroduce.setVisibility(View.GONE);
            tvLicense.setText("营业执照:无");
        }else{
            Glide.with(context)
                    .load(Conn.Img+businessLicense)
                    .apply(licenseOptions)
                    .into(ivLicenseIntroduce);
        }


    }

}
