/*
 * Collects a merchant's join details on one form and submits them through JoinInfoHttp, as a new
 * join or as an edit depending on the "Is_Shop" flag read in requestData. Image picks go from a
 * camera/album popup to PictureSelector, return in onActivityResult, are uploaded by the http
 * helper and land in uploadImgSuccess or upLoadImgListSuccess. The flags isLicense and isMultiple
 * are set before the popup opens and decide whether the logo, the license or the shop photos are
 * updated. In edit mode joinInfo fills the form from the server response. save checks fields in
 * screen order, stops with a toast at the first gap, and a success callback posts
 * UpdateUserInfoEvent and closes the screen.
 */
package com.sh.hardware.hardware.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.LicenseAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.JoinInfoData;
import com.sh.hardware.hardware.data.LicenseAddImgData;
import com.sh.hardware.hardware.data.LicenseImgData;
import com.sh.hardware.hardware.data.LookJoinInfoData;
import com.sh.hardware.hardware.event.UpdateUserInfoEvent;
import com.sh.hardware.hardware.http.JoinInfoHttp;
import com.sh.hardware.hardware.interfaces.JoinInfoResultListener;
import com.sh.hardware.hardware.interfaces.OnCameraAlbumClickListener;
import com.sh.hardware.hardware.interfaces.OnLicenseImgClickListener;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.CameraAlbumPopView;
import com.sh.hardware.hardware.view.ChooseShopLicenseView;
import com.sh.hardware.hardware.view.ChooseShopNaturePopView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 入驻信息页面
 */
public class JoinInfoActivity extends BaseToolbarActivity implements OnCameraAlbumClickListener, OnLicenseImgClickListener, JoinInfoResultListener {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_main)
    EditText etMain;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_shop_type)
    TextView tvTemplate;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tfl_join)
    TagFlowLayout tflJoin;
    @BindView(R.id.tv_have_license)
    TextView tvHaveLicense;
    @BindView(R.id.ll_have_license)
    LinearLayout llHaveLicense;
    @BindView(R.id.rl_have_license)
    RelativeLayout rlHaveLicense;
    @BindView(R.id.ll_have)
    LinearLayout llHave;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_number)
    EditText etLicenseNumber;
    @BindView(R.id.tv_business_nature)
    TextView tvBusinessNature;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.et_register_money)
    EditText etRegisterMoney;
    @BindView(R.id.tv_license_time)
    TextView tvLicenseTime;
    @BindView(R.id.et_offer)
    EditText etOffer;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.rl_create_time)
    RelativeLayout rlCreateTime;
    @BindView(R.id.rl_license_time)
    RelativeLayout rlLicenseTime;
    @BindView(R.id.ll_license_time)
    LinearLayout llLicenseTime;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;


    private CameraAlbumPopView cameraAlbumPopView;
    private LicenseAdapter adapter;

    private TimePickerView datePicker;
    /**
     * Chooses which text view the one shared date picker writes to; createTime sets it true and
     * license_time sets it false just before showing the picker.
     */
    private boolean isCreateTime = true;

    /**
     * Read in uploadImgSuccess to route a single uploaded image to the license or to the logo;
     * head clears it and license sets it.
     */
    private boolean isLicense = false;//是否是营业执照的图片
    /**
     * True only after onAddImg; it switches both the picker limits and the upload call in
     * onActivityResult from single image to image list.
     */
    private boolean isMultiple = false;//是否能多选选择图片

    /**
     * Zero-based template index, sent as position + 1, so index 0 goes out as template 1, matching
     * the mapping read back in joinInfo.
     */
    private int position = 0;//选择模板的类型
    /**
     * Holds the uploaded path from uploadImgSuccess, not the local file; an empty string means
     * nothing chosen, which save rejects.
     */
    private String logo = "";//logo地址
    /**
     * Same rule as logo; delete resets it to empty so save again demands a license image.
     */
    private String license = "";//营业执照图片地址
    /**
     * Uploaded shop photo paths in the same order as the photo row, so onDeleteImg can remove by
     * adapter index; save needs at least two.
     */
    private List<String> company_list = new ArrayList<>();//店铺照片

    /**
     * Item 0 is always the "-1" add tile put in by initBusiness, so a count of 1 means no scope
     * was chosen.
     */
    private TagAdapter<String> business;//经营范围适配器

    private JoinInfoHttp http;//入驻接口
    private boolean isShop;//是否是编辑

    private ChooseShopNaturePopView naturePopView;
    private ChooseShopLicenseView licenseView;


    @Override
    public int layoutID() {
        return R.layout.activity_join_info;
    }

    /**
     * Builds the picker popup, a horizontal photo row, the shared date picker, the http helper
     * with this activity as its result listener, and an empty scope row holding only the add tile.
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("入驻信息");
        setToolBarRight("保存");

        cameraAlbumPopView = new CameraAlbumPopView(context);
        cameraAlbumPopView.setOnCameraAlbumClickListener(this);

        rvPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new LicenseAdapter(false);
        adapter.setOnLicenseImgClickListener(this);
        rvPhoto.setAdapter(adapter);

        initDatePicker();

        http = new JoinInfoHttp(this, this);
        initBusiness(new ArrayList<String>());
    }

    /**
     * One picker serves both date fields; its custom layout wires submit and cancel itself, and
     * setType shows only year, month and day wheels.
     */
    private void initDatePicker() {
        datePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // isCreateTime was set by the row that opened the picker, so the same picker fills
                // either field.
                if (isCreateTime) {
                    tvCreateTime.setText(formatDate(date));
                } else {
                    tvLicenseTime.setText(formatDate(date));
                }
            }
        }).setLayoutRes(R.layout.pickerview_brith, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
                v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData is what fires onTimeSelect; dismissing without it would drop
                        // the chosen date, which is exactly what cancel does.
                        datePicker.returnData();
                        datePicker.dismiss();
                    }
                });
                v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(context, R.color.white)).setDividerColor(ContextCompat.getColor(context, R.color.color_df))
                .setLineSpacingMultiplier(2.5f)
                .setContentSize(20).build();
    }

    /**
     * Formats as zero-padded year-month-day joined by dashes, the text that save later sends
     * unchanged as the date value.
     */
    private String formatDate(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the license and nature choice popups, then either asks the server for existing info
     * (edit) or shows a photo row holding only the add tile.
     */
    @Override
    protected void requestData() {
        licenseView = new ChooseShopLicenseView(context, new ChooseShopLicenseView.OnChooseShopLicenseListener() {
            @Override
            public void shopLicense(String nature) {
                // Only "有" shows the license field block; save compares the label with "无" to
                // decide whether those fields are required.
                boolean isHave = nature.equals("有");
                tvHaveLicense.setText(nature);
                llHave.setVisibility(isHave ? View.VISIBLE : View.GONE);
            }
        });


        naturePopView = new ChooseShopNaturePopView(context, new ChooseShopNaturePopView.OnChooseShopNatureListener() {
            @Override
            public void shopNature(String nature) {
                tvBusinessNature.setText(nature);
            }
        });

        isShop = getBundle().getBoolean("Is_Shop");

        if (isShop) {
            http.getJoinInfo();
        } else {
            // Rebuilds the scope row so a new join starts with only the add tile.
            initBusiness(new ArrayList<String>());

            // A list with just the add tile means zero photos; upLoadImgListSuccess later removes
            // this tile and re-adds it after new photos.
            List<BaseData> list = new ArrayList<>();
            list.add(new LicenseAddImgData());
            adapter.notifyDataChange(list);
        }

    }


    /**
     * Mutates the given list by inserting "-1" at index 0, so ["A","B"] becomes ["-1","A","B"]
     * with a count of 3. The "-1" entry renders as the empty add tile and every other entry as a
     * named tag; the click listener keeps the same list to open the scope picker.
     */
    private void initBusiness(List<String> list) {
        list.add(0, "-1");
        business = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String string) {
                View view;

                if (string.equals("-1")) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_attention_business_empty, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_attention_business, parent, false);
                    TextView name = view.findViewById(R.id.tv_name);

                    name.setText(string);

                }
                ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
                return view;
            }

        };
        tflJoin.setAdapter(business);

        tflJoin.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the add tile reacts; clicks on named tags do nothing here.
                if (list.get(position).equals("-1")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Where_To_Business", 2);
                    // The list passed on still contains the "-1" marker; the cast holds because
                    // ArrayList is Serializable. The result comes back in onActivityResult under
                    // Attention_Business.
                    bundle.putSerializable("Business", (Serializable) list);// list是你要传递的List<String>数组
                    startActivityForResult(AttentionBusinessActivity.class, Constants.Attention_Business, bundle);
                }
                return true;
            }
        });


    }


    /**
     * Opens the agreement page with a title and a page address built from Conn.Service.
     */
    @OnClick(R.id.tv_agreement)
    void agreement() {
        Bundle bundle = new Bundle();
        bundle.putString("agreement", "入驻协议");
        bundle.putString("url", Conn.Service + "web/phoneWeb/agreement.html");
        startActivity(AgreementActivity.class, bundle);
    }

    @OnClick(R.id.iv_choose)
    void choose() {
        // The selected state of this image is the agreement checkbox; save refuses to submit while
        // it is unselected.
        ivChoose.setSelected(!ivChoose.isSelected());
    }

    /**
     * Checks the common fields first, then either submits at once for a shop without a license or
     * goes on to check every license field. Each check shows a toast and returns, so at most one
     * message appears per tap.
     */
    @OnClick(R.id.fl_toolbar_right)
    void save() {
        if (logo.equals("")) {
            T.showShort(context, "请选择公司logo");
            return;
        }

        String shopName = etShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            T.showShort(context, "请输入商家名称");
            return;
        }

        String main = etMain.getText().toString().trim();
        if (TextUtils.isEmpty(main)) {
            T.showShort(context, "请输入主营产品");
            return;
        }

        String adress = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(adress)) {
            T.showShort(context, "请输入经营地址");
            return;
        }

        String createTime = tvCreateTime.getText().toString().trim();
        if (TextUtils.isEmpty(createTime)) {
            T.showShort(context, "请选择成立时间");
            return;
        }

        // Zero photos and one photo get different messages, so the two checks are separate.
        if (company_list.size() == 0) {
            T.showShort(context, "请选择公司照片");
            return;
        }

        if (company_list.size() < 2) {
            T.showShort(context, "公司照片最少两张");
            return;
        }

        //是否有营业执照
        if (tvHaveLicense.getText().toString().equals("无")) {
            if (!ivChoose.isSelected()) {
                T.showShort(context, "请同意商家入驻协议");
                return;
            }

            if (isShop) {
                // License flag 0 and empty strings stand in for all ten license fields; only the
                // shared fields and the agreement matter on this path.
                http.editJoin(new JoinInfoData(SPUtils.getUid(), shopName, logo, main, adress, createTime, position + 1, company_list, 0, "", "", "", "", "", "", "", "", "", ""));
            } else {
                http.join(new JoinInfoData(SPUtils.getUid(), shopName, logo, main, adress, createTime, position + 1, company_list, 0, "", "", "", "", "", "", "", "", "", ""));
            }

            return;
        }

        String licenseName = etLicenseName.getText().toString().trim();
        if (TextUtils.isEmpty(licenseName)) {
            T.showShort(context, "请输入营业执照名称");
            return;
        }

        String licenseNumber = etLicenseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(licenseNumber)) {
            T.showShort(context, "请输入营业执照注册号");
            return;
        }

        String businessNature = tvBusinessNature.getText().toString().trim();
        if (TextUtils.isEmpty(businessNature)) {
            T.showShort(context, "请选择公司性质");
            return;
        }

        String registerAddress = etRegisterAddress.getText().toString().trim();
        if (TextUtils.isEmpty(registerAddress)) {
            T.showShort(context, "请输入营业执照注册地");
            return;
        }

        String legalPerson = etLegalPerson.getText().toString().trim();
        if (TextUtils.isEmpty(legalPerson)) {
            T.showShort(context, "请输入法人代表");
            return;
        }

        String registerMoney = etRegisterMoney.getText().toString().trim();
        if (TextUtils.isEmpty(registerMoney)) {
            T.showShort(context, "请输入注册资金");
            return;
        }

        // The count includes the "-1" add tile, so 1 or less means nothing was picked.
        if (business.getCount() <= 1) {
            T.showShort(context, "请选择营业范围");
            return;
        }

        String licenseTime = tvLicenseTime.getText().toString().trim();
        if (TextUtils.isEmpty(licenseTime)) {
            T.showShort(context, "请选择营业执照有效期");
            return;
        }

        String offer = etOffer.getText().toString().trim();
        if (TextUtils.isEmpty(offer)) {
            T.showShort(context, "请输入发证机关");
            return;
        }


        if (license.equals("")) {
            T.showShort(context, "请选择营业执照");
            return;
        }


        if (!ivChoose.isSelected()) {
            T.showShort(context, "请同意商家入驻协议");
            return;
        }


        // Joins the real entries with commas and no trailing comma: ["-1","A","B"] skips index 0,
        // appends "A," at index 1 and "B" at the last index, giving "A,B", the same form joinInfo
        // splits.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < business.getCount(); i++) {
            String business_i = business.getItem(i);

            if (!business_i.equals("-1")) {
                if (i == business.getCount() - 1) {
                    stringBuilder.append(business_i);
                } else {
                    stringBuilder.append(business_i).append(",");
                }
            }

        }


        // Flag 1 marks a shop with a license; edit or join is picked by the Is_Shop flag read in
        // requestData.
        if (isShop) {
            http.editJoin(new JoinInfoData(SPUtils.getUid(), shopName, logo, main, adress, createTime, position + 1, company_list, 1, licenseName, licenseNumber, businessNature, registerAddress, legalPerson, registerMoney, stringBuilder.toString(), license, licenseTime, offer));
        } else {
            http.join(new JoinInfoData(SPUtils.getUid(), shopName, logo, main, adress, createTime, position + 1, company_list, 1, licenseName, licenseNumber, businessNature, registerAddress, legalPerson, registerMoney, stringBuilder.toString(), license, licenseTime, offer));
        }


    }

    /**
     * Restores the add icon and clears the stored path, so the license must be picked again before
     * save.
     */
    @OnClick(R.id.iv_delete)
    void delete() {
        ivLicense.setImageResource(R.mipmap.img_add);
        ivDelete.setVisibility(View.GONE);
        license = "";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three results arrive here: Attention_Business returns the business scope list,
        // CHOOSE_REQUEST returns picked images, and 0 returns the chosen shop template.
        if (requestCode == Constants.Attention_Business && resultCode == RESULT_OK && data != null) {
            // Replaces the scope row with the list returned by the picker; initBusiness adds a
            // fresh "-1" tile at its front.
            List<String> list = (List<String>) data.getExtras().getSerializable("Business");
            initBusiness(list);
        }
        // isMultiple, set before the popup opened, picks list upload for shop photos or single
        // upload for logo or license; the single case uses the compressed file of the first
        // result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (isMultiple) {
                        http.uploadImgList(result);
                    } else {
                        http.uploadImg(result.get(0).getCompressPath());
                    }
                    break;
            }
        }
        // Request code 0 comes only from shopType; the template picker returns the zero-based
        // index and its title.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            position = data.getExtras().getInt("position");
            Log.e("position", position + "");
            tvTemplate.setText(data.getExtras().getString("TITLE"));
        }
    }

    /**
     * isLicense false routes the single uploaded image to the logo; isMultiple false keeps the
     * pick to one image.
     */
    @OnClick(R.id.iv_logo)
    void head() {
        hideEdit(ivLogo);
        isLicense = false;
        isMultiple = false;
        cameraAlbumPopView.show(ivLogo);
    }

    /**
     * Same popup as the logo, anchored at the logo view too; only isLicense differs, sending the
     * upload to the license image.
     */
    @OnClick(R.id.iv_license)
    void license() {
        hideEdit(ivLogo);
        isLicense = true;
        isMultiple = false;
        cameraAlbumPopView.show(ivLogo);
    }


    /**
     * In multi mode the limit is 3 - itemCount + 1 because itemCount includes the add tile: one
     * photo plus the tile gives 2, so 3 - 2 + 1 = 2 more, capping the row at three photos.
     */
    @Override
    public void onClickCamera() {
        if (isMultiple) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(3 - adapter.getItemCount() + 1)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    /**
     * Same limit rule as onClickCamera; single mode uses SINGLE selection so onActivityResult
     * reads one image.
     */
    @Override
    public void onClickAlbum() {
        if (isMultiple) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(3 - adapter.getItemCount() + 1)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .previewEggs(false)// 在选择的时候，是否在预览图片里显示图片是否被选中
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .previewEggs(false)// 在选择的时候，是否在预览图片里显示图片是否被选中
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }

    }


    @OnClick(R.id.rl_create_time)
    void createTime() {
        hideEdit(tvCreateTime);
        isCreateTime = true;
        datePicker.show();
    }

    /**
     * Passes the current index so the template picker can show the present choice; the result
     * returns with request code 0.
     */
    @OnClick(R.id.rl_shop_type)
    void shopType() {
        hideEdit(tvCreateTime);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        startActivityForResult(ChooseShopTemplateActivity.class, 0, bundle);
    }

    @OnClick(R.id.rl_license_time)
    void license_time() {
        hideEdit(tvCreateTime);
        isCreateTime = false;
        datePicker.show();
    }

    /**
     * Shop photos are added as a batch; isLicense is left as is because the list upload path never
     * reads it.
     */
    @Override
    public void onAddImg() {
        isMultiple = true;
        cameraAlbumPopView.show(ivLogo);
    }

    /**
     * Removes only from the uploaded path list, by the index the adapter reports, which holds
     * because both lists keep the same order.
     */
    @Override
    public void onDeleteImg(int position) {
        company_list.remove(position);
    }

    @OnClick(R.id.ll_shop_nature)
    void nature() {
        hideEdit(tvCreateTime);
        naturePopView.show(tvCreateTime);
    }

    @OnClick(R.id.rl_have_license)
    void haveLicense() {
        hideEdit(tvCreateTime);
        licenseView.show(tvCreateTime);
    }

    /**
     * Posts the event so other screens can refresh user info, then closes; editJoinSuccess does
     * the same after an edit.
     */
    @Override
    public void joinSuccess() {
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        finish();
    }

    @Override
    public void editJoinSuccess() {
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        finish();
    }

    /**
     * img is the image shown on screen and upload is the path kept for submission; the logo is
     * drawn circle-cropped, the license not, and the license delete button appears.
     */
    @Override
    public void uploadImgSuccess(String img, String upload) {
        if (isLicense) {
            license = upload;
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(context).load(img).into(ivLicense);
        } else {
            logo = upload;
            Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivLogo);
        }
    }

    /**
     * Drops the trailing add tile, appends the new photos and re-adds the tile under three:
     * [photo, add] plus one new gives [photo, new] of size 2, so the tile returns. The same paths
     * are appended to company_list.
     */
    @Override
    public void upLoadImgListSuccess(List<String> local) {
        List<BaseData> list = adapter.getList();
        list.remove(adapter.getItemCount() - 1);
        for (int i = 0; i < local.size(); i++) {
            String compressPath = local.get(i);
            list.add(new LicenseImgData(compressPath));
        }
        if (list.size() < 3) {
            list.add(new LicenseAddImgData());
        }
        adapter.notifyDataSetChanged();
        company_list.addAll(local);
    }


    /**
     * The whole fill runs in one try block, so any exception, such as a null field or a
     * non-numeric template, stops filling where it happened and shows a load-failure toast.
     */
    @Override
    public void joinInfo(LookJoinInfoData data) {
        try {
            LookJoinInfoData.ResultBean result = data.getResult();
            LookJoinInfoData.ResultBean.DealerBean dealer = result.getDealer();

            // The raw server path is kept for resubmission, while the image is loaded with the
            // Conn.Img prefix.
            logo = dealer.getLogo();

            Glide.with(context).load(Conn.Img + dealer.getLogo()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivLogo);
            etShopName.setText(dealer.getDealerName());
            etMain.setText(dealer.getMainProduct());
            etAddress.setText(dealer.getBusinessAddress());
            tvCreateTime.setText(dealer.getRunDate());
            String shopTemplate = "";
            // Server templates 1 to 3 map to picker positions 0 to 2. Any other number leaves
            // position unchanged and the title empty. A non-numeric value throws, the catch below
            // takes over with a message, and the remaining fields stay unfilled.
            switch (Integer.parseInt(dealer.getShopTemplate())) {
                case 1:
                    position = 0;
                    shopTemplate = "模板一";
                    break;
                case 2:
                    position = 1;
                    shopTemplate = "模板二";
                    break;
                case 3:
                    position = 2;
                    shopTemplate = "模板三";
                    break;
            }
            tvTemplate.setText(shopTemplate);

            //公司照片
            List<BaseData> list = new ArrayList<>();
            for (int i = 0; i < result.getShopPhotoList().size(); i++) {
                String img = result.getShopPhotoList().get(i);
                list.add(new LicenseImgData(img));
            }

            // company_list now refers to the server's photo list itself, matching the order of the
            // row built above.
            company_list = result.getShopPhotoList();

            // The add tile appears only below three photos, the same cap used by the pickers.
            if (list.size() < 3) {
                list.add(new LicenseAddImgData());
            }

            adapter.notifyDataChange(list);


            // isBusiness 1 means a license exists; the popup state, the label that save reads and
            // the license block visibility are all set from it.
            boolean isHave = dealer.getIsBusiness() == 1;

            licenseView.setData(isHave);

            tvHaveLicense.setText((isHave ? "有" : "无"));
            llHave.setVisibility(isHave ? View.VISIBLE : View.GONE);

            etLicenseName.setText(dealer.getBusinessName());
            etLicenseNumber.setText(dealer.getBusinessNum());

            tvBusinessNature.setText(dealer.getCompanyNature());
            etRegisterAddress.setText(dealer.getBusinessDomicile());
            etLegalPerson.setText(dealer.getLegalPerson());
            etRegisterMoney.setText(dealer.getRegisteredCapital());
            // "A,B" splits into ["A","B"], "A" gives ["A"], and an empty string gives an empty
            // list, so only the add tile shows after initBusiness.
            String str = dealer.getBusinessScope();
            List<String> strList = new ArrayList<>();
            //用,分割
            if (str.contains(",")) {
                String[] split = str.split(",");
                strList.addAll(Arrays.asList(split));
            } else {
                if (!str.equals("")) {
                    strList.add(str);
                }
            }
            initBusiness(strList);
            tvLicenseTime.setText(dealer.getPeriodDate());
            etOffer.setText(dealer.getBusinessPeriod());
            license = dealer.getBusinessLicense();
            // The license image is drawn circle-cropped here, unlike after a fresh upload.
            Glide.with(context).load(Conn.Img + dealer.getBusinessLicense()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivLicense);
        } catch (Exception e) {
            e.printStackTrace();
            T.showShort(context, "数据加载失败，请稍后再试");
        }
    }
}
