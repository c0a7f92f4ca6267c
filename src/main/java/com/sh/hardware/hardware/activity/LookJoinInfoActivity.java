/*
 * Read-only screen showing the current dealer's entry ("入驻") details. processingLogic sets the
 * toolbar title, the horizontal photo strip and LookDealerInfoHttp. requestData calls getInfo,
 * whose result arrives in dealerInfo, which fills every field in one pass. Business-scope text is
 * split into tags for the flow layout by initBusiness. Any exception while filling shows a failure
 * toast, and the fields set before the failure keep their values.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.LicenseAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.LicenseAddImgData;
import com.sh.hardware.hardware.data.LicenseImgData;
import com.sh.hardware.hardware.data.LookJoinInfoData;
import com.sh.hardware.hardware.http.LookDealerInfoHttp;
import com.sh.hardware.hardware.interfaces.LookDealerResultListener;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.utils.T;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LookJoinInfoActivity extends BaseToolbarActivity implements LookDealerResultListener {

    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.fl_toolbar_right)
    FrameLayout flToolbarRight;
    @BindView(R.id.tl_base)
    Toolbar tlBase;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_shop_name)
    TextView etShopName;
    @BindView(R.id.et_main)
    TextView etMain;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.rl_create_time)
    RelativeLayout rlCreateTime;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_have_license)
    TextView tvHaveLicense;
    @BindView(R.id.ll_have_license)
    LinearLayout llHaveLicense;
    @BindView(R.id.rl_have_license)
    RelativeLayout rlHaveLicense;
    @BindView(R.id.et_license_name)
    TextView etLicenseName;
    @BindView(R.id.et_license_number)
    TextView etLicenseNumber;
    @BindView(R.id.tv_business_nature)
    TextView tvBusinessNature;
    @BindView(R.id.ll_shop_nature)
    LinearLayout llShopNature;
    @BindView(R.id.et_register_address)
    TextView etRegisterAddress;
    @BindView(R.id.et_legal_person)
    TextView etLegalPerson;
    @BindView(R.id.et_register_money)
    TextView etRegisterMoney;
    @BindView(R.id.tfl_join)
    TagFlowLayout tflJoin;
    @BindView(R.id.tv_license_time)
    TextView tvLicenseTime;
    @BindView(R.id.ll_license_time)
    LinearLayout llLicenseTime;
    @BindView(R.id.rl_license_time)
    RelativeLayout rlLicenseTime;
    @BindView(R.id.et_offer)
    TextView etOffer;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    /**
     * Holds the shop photos followed by an optional add tile, shown in rvPhoto.
     */
    private LicenseAdapter adapter;
    private LookDealerInfoHttp http;


    @Override
    public int layoutID() {
        return R.layout.activity_look_join_info;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("入驻信息");

        // Horizontal list, so the photos sit in one scrolling row.
        rvPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LicenseAdapter(true);
        rvPhoto.setAdapter(adapter);
        http = new LookDealerInfoHttp(this, this);
    }

    @Override
    protected void requestData() {
        // The response is not returned here; it comes back through dealerInfo().
        http.getInfo();
    }

    @Override
    public void dealerInfo(LookJoinInfoData data) {
        try {
            LookJoinInfoData.ResultBean result = data.getResult();
            LookJoinInfoData.ResultBean.DealerBean dealer = result.getDealer();

            // The logo path is relative, so the image host is prefixed. The image is cropped to a
            // circle.
            Glide.with(context).load(Conn.Img + dealer.getLogo()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivLogo);

            etShopName.setText(dealer.getDealerName());
            etMain.setText(dealer.getMainProduct());
            etAddress.setText(dealer.getBusinessAddress());
            tvCreateTime.setText(dealer.getRunDate());

            String titleType = "";
            // The template arrives as a string. A non-numeric value throws NumberFormatException,
            // caught below, which stops filling after the run date. Numbers other than 1 to 3
            // leave the type text empty.
            switch (Integer.parseInt(dealer.getShopTemplate())) {
                case 1:
                    titleType = "模板一";
                    break;
                case 2:
                    titleType = "模板二";
                    break;
                case 3:
                    titleType = "模板三";
                    break;

            }
            tvShopType.setText(titleType);
            // The list is rebuilt on each response and passed to the adapter as a whole.
            List<BaseData> list = new ArrayList<>();

            for (int j = 0; j < result.getShopPhotoList().size(); j++) {
                // Each element of the photo list is an image path.
                String img = result.getShopPhotoList().get(j);
                list.add(new LicenseImgData(img));
            }

            // The add tile is appended only below five photos. For example, 3 photos give 4 items
            // and 5 photos give 5 items with no tile.
            if (list.size() < 5) {
                list.add(new LicenseAddImgData());
            }

            adapter.notifyDataChange(list);

            // Only 1 shows "有". Any other value shows "无".
            tvHaveLicense.setText(dealer.getIsBusiness()==1?"有":"无");
            etLicenseName.setText(dealer.getBusinessName());
            etLicenseNumber.setText(dealer.getBusinessNum());
            tvBusinessNature.setText(dealer.getCompanyNature());
            etRegisterAddress.setText(dealer.getBusinessDomicile());
            etLegalPerson.setText(dealer.getLegalPerson());
            etRegisterMoney.setText(dealer.getRegisteredCapital());

            String main = dealer.getBusinessScope();
            List<String> strings = new ArrayList<>();
            // "a,b" gives the tags "a" and "b". Text with no comma becomes a single tag.
            // String.split drops trailing empty strings, so "a,b," also gives two tags. A null
            // scope throws, and the catch handles it.
            if (main.contains(",")) {
                String[] split = main.split(",");
                strings.addAll(Arrays.asList(split));
            } else {
                strings.add(main);
            }
            initBusiness(strings);

            tvLicenseTime.setText(dealer.getPeriodDate());
            etOffer.setText(dealer.getBusinessPeriod());

            // The license image is loaded like the logo: the host is prefixed and the image is
            // cropped to a circle.
            Glide.with(context).load(Conn.Img + dealer.getBusinessLicense())
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivLicense);

        } catch (Exception e) {
            e.printStackTrace();
            T.showShort(context, "数据加载失败，请稍后再试");
        }
    }


    private void initBusiness(List<String> list) {
        // An item equal to "-1" inflates the empty placeholder layout. Any other string fills
        // tv_name. loadView then applies the screen-adaptation scaling to the inflated view before
        // it is returned.
        TagAdapter<String> adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                View inflate;
                if (str.equals("-1")) {
                    inflate = LayoutInflater.from(context).inflate(R.layout.item_attention_business_empty, parent, false);
                } else {
                    inflate = LayoutInflater.from(context).inflate(R.layout.item_attention_business, parent, false);
                    TextView textView = inflate.findViewById(R.id.tv_name);
                    textView.setText(str);
                }
                ScreenAdapterTools.getInstance().loadView((ViewGroup) inflate);
                return inflate;
            }
        };
        tflJoin.setAdapter(adapter);
    }
}
