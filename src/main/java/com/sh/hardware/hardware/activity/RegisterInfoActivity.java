/*
 * Lets the user edit their profile: nickname, avatar, sex, birthday and a list of followed
 * industries. requestData builds the birthday and sex pickers, then MineInfoAsy.getUserInfo loads
 * the current profile, and onRequestSuccess fills the form from it. The avatar is chosen through
 * CameraAlbumPopView and PictureSelector and uploaded with UpLoadImgAsy; the name the server
 * returns is kept in img. The industries come back from AttentionBusinessActivity in
 * onActivityResult. Both the profile load and that result rebuild the tags with initBusiness,
 * which puts a "-1" placeholder tag first. save checks the form, joins the real tags with commas,
 * sends everything through UpdateUserInfoAsy, then posts UpdateUserInfoEvent and closes.
 */
package com.sh.hardware.hardware.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.conn.MineInfoAsy;
import com.sh.hardware.hardware.conn.UpLoadImgAsy;
import com.sh.hardware.hardware.conn.UpdateUserInfoAsy;
import com.sh.hardware.hardware.data.MineData;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.SexData;
import com.sh.hardware.hardware.data.UploadImgJson;
import com.sh.hardware.hardware.event.UpdateUserInfoEvent;
import com.sh.hardware.hardware.interfaces.OnCameraAlbumClickListener;
import com.sh.hardware.hardware.interfaces.OnChooseSexClickListener;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.CameraAlbumPopView;
import com.sh.hardware.hardware.view.ChooseSexPopView;
import com.sh.hardware.hardware.conn.Conn;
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
 * 编辑资料页面
 */
public class RegisterInfoActivity extends BaseToolbarActivity implements
        OnCameraAlbumClickListener, OnChooseSexClickListener, OnRequestHttpListener<MineData> {
    @BindView(R.id.et_name)
    EditText etNickname;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tfl_attention)
    TagFlowLayout tflAttention;

    /**
     * Holds the current tags, with the "-1" placeholder at index 0. save reads the tags back from
     * it, and initBusiness replaces it each time the list changes.
     */
    private TagAdapter<String> adapter;

    private CameraAlbumPopView cameraAlbumPopView;

    /**
     * Its choice arrives in onClickSex.
     */
    private ChooseSexPopView chooseSexPopView;

    /**
     * Image name that save sends. It starts empty, is set from the loaded profile, and is replaced
     * by the name the server returns after an avatar upload.
     */
    private String img = "";

    /**
     * 性别选择
     */
    private OptionsPickerView sex;

    /**
     * 生日选择
     */
    private TimePickerView birth;

    @Override
    public int layoutID() {
        return R.layout.activity_register_info;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("修改个人资料");
        setToolBarRight("保存");

        cameraAlbumPopView = new CameraAlbumPopView(context);
        cameraAlbumPopView.setOnCameraAlbumClickListener(this);

        chooseSexPopView = new ChooseSexPopView(context);
        chooseSexPopView.setOnChooseSexClickListener(this);
        // An empty scope list until the profile arrives, so save works before or without it.
        initBusiness(new ArrayList<String>());
    }

    @Override
    protected void requestData() {
        // sex() and birthday() show these pickers, so they must exist before those taps.
        initBirth();

        initSex();

        // This activity is the listener, so the profile arrives in onRequestSuccess, and errors
        // arrive in onRequestFail, below.
        MineInfoAsy.getUserInfo(this);
    }

    private void initBirth() {
        // The picker shows only year, month and day wheels, with empty labels. It uses a custom
        // layout whose buttons are wired in customLayout.
        birth = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Runs when the picker returns its data. The chosen date is written into
                // tvBirthday in formatDate's pattern.
                tvBirthday.setText(formatDate(date));
            }
        }).setLayoutRes(R.layout.pickerview_brith, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // Applies the screen adaptation to the custom picker layout, as is also done for
                // each tag view.
                ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
                v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel value to onTimeSelect. Cancel only
                        // dismisses, so it leaves tvBirthday unchanged.
                        birth.returnData();
                        birth.dismiss();
                    }
                });

                v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birth.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setDividerColor(ContextCompat.getColor(context, R.color.color_df))
                .setLineSpacingMultiplier(2.5f)
                .setContentSize(20)
                .build();
    }

    private void initSex() {
        // sexData holds the choices, 女 at index 0 and 男 at index 1. type holds a single "性别" entry
        // shown as the second column.
        final List<SexData> sexData = new ArrayList<>();
        final List<SexData> type = new ArrayList<>();

        sexData.add(new SexData("女"));

        sexData.add(new SexData("男"));

        type.add(new SexData("性别"));

        sex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column's index is used, mapped back through sexData to its name.
                tvSex.setText(sexData.get(options1).getName());
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sex.returnData();
                        sex.dismiss();
                    }
                });

                v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sex.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setDividerColor(ContextCompat.getColor(context, R.color.color_df))
                .setLineSpacingMultiplier(2.5f)
                .build();
        // Sets sexData and type as separate, unlinked columns, with no third column.
        sex.setNPicker(sexData, type, null);
    }

    private String formatDate(Date date) {//可根据需要自行截取数据显示
        // The pattern gives a four-digit year and a two-digit month and day, each followed by its
        // Chinese unit. A new formatter is built on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    @OnClick(R.id.fl_toolbar_right)
    void save() {
        String name = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入昵称");
        } else {
            String s = tvSex.getText().toString();
            if (TextUtils.isEmpty(s)) {
                T.showShort(context, "请选择性别");
            } else {
                if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
                    T.showShort(context, "请选择生日");
                } else {
                    if (adapter.getCount() == 1 && adapter.getItem(0).equals("-1")) {
                        T.showShort(context, "请选择关注行业");
                    } else {
                        // Joins every tag except "-1" with commas. The placeholder sits at index
                        // 0, and the last index is a real tag whenever this branch runs, so ["-1",
                        // "A", "B"] gives "A,B" with no trailing comma.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (!adapter.getItem(i).equals("-1")) {
                                if (i != adapter.getCount() - 1) {
                                    builder.append(adapter.getItem(i)).append(",");
                                } else {
                                    builder.append(adapter.getItem(i));
                                }
                            }
                        }
                        // The sex text is sent as "1" only when it is exactly "男". Any other text,
                        // including a profile value that differs from "男", is sent as "0".
                        UpdateUserInfoAsy.update(img, name, tvSex.getText().toString().equals("男") ? "1" : "0",
                                tvBirthday.getText().toString(), builder.toString(), new OnRequestHttpListener<RuleData>() {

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
                                        T.showShort(context, "修改成功");
                                        // Posted before finish, so subscribers to
                                        // UpdateUserInfoEvent hear of the change before this
                                        // screen closes.
                                        EventBus.getDefault().post(new UpdateUserInfoEvent());
                                        finish();
                                    }

                                    @Override
                                    public void onRequestFail(String msg) {
                                        T.showShort(context, msg);
                                    }

                                });
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result from AttentionBusinessActivity. The "Business" extra is read as a string list
            // and rebuilt into tags. A non-OK code or a null Intent leaves the current tags.
            case Constants.Attention_Business:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        @SuppressWarnings("unchecked")
                        List<String> list = (List<String>) data.getExtras().getSerializable("Business");
                        initBusiness(list);
                    }
                }
                break;
            // The camera and album paths both request PictureConfig.CHOOSE_REQUEST, so either
            // result lands here. Only the first item is used.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    final List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is uploaded, since compress(true) is set in both
                    // selector calls.
                    UpLoadImgAsy.uploadImg(result.get(0).getCompressPath(), new OnRequestHttpListener<UploadImgJson>() {

                        @Override
                        public void onRequestStart() {
                            showLoadingView();
                        }

                        @Override
                        public void onRequestEnd() {
                            hideLoadingView();
                        }

                        @Override
                        public void onRequestSuccess(int type, UploadImgJson data) {
                            if (data != null) {
                                // On a "success" flag, the server's image name goes into img for
                                // save, and the avatar shows the local compressed file cropped to
                                // a circle. Any other flag keeps the old img.
                                if (data.getFlag().equals("success")) {
                                    img = data.getResult().getImgName();
                                    Glide.with((Activity) context).load(result.get(0).getCompressPath())
                                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                            .into(ivHead);
                                } else {
                                    T.showShort(context, "上传失败");
                                }
                            } else {
                                T.showShort(context, "数据加载失败,请稍后重试");
                            }
                        }

                        @Override
                        public void onRequestFail(String msg) {

                        }

                    });
                }
                break;
        }
    }

    private void initBusiness(final List<String> list) {
        // Changes the passed list itself: the "-1" placeholder goes to index 0, so ["A"] becomes
        // ["-1", "A"]. The tag click handler keys on the "-1" value, and save's join relies on the
        // placeholder being first.
        list.add(0, "-1");
        adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view;
                // The placeholder uses the empty item layout with no text. Every other tag shows
                // its name.
                if (s.equals("-1")) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_attention_business_empty, parent, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_attention_business, parent, false);
                    TextView t = view.findViewById(R.id.tv_name);
                    t.setText(s);
                }
                ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
                return view;
            }
        };
        tflAttention.setAdapter(adapter);
        tflAttention.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the placeholder reacts: it opens AttentionBusinessActivity under
                // Constants.Attention_Business, passing the same list with the placeholder
                // included. Returning true consumes every tag click.
                if (list.get(position).equals("-1")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Business", (Serializable) list);
                    startActivityForResult(AttentionBusinessActivity.class, Constants.Attention_Business, bundle);
                }
                return true;
            }

        });
    }

    @OnClick(R.id.iv_head)
    void head() {
        // Each of the three tap handlers calls hideEdit with the tapped view before showing its
        // popup or picker.
        hideEdit(ivHead);
        cameraAlbumPopView.show(ivHead);
    }

    @OnClick(R.id.rl_sex)
    void sex() {
        hideEdit(tvSex);
        sex.show();
    }

    @OnClick(R.id.rl_birthday)
    void birthday() {
        hideEdit(tvBirthday);
        birth.show();
    }

    @Override
    public void onClickCamera() {
        // Camera capture with no cropping and with compression, so the path read in
        // onActivityResult is the compressed file.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onClickAlbum() {
        // Album in single-selection mode, so one image comes back and result.get(0) is the one
        // chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onClickSex(int sex) {
        // Values other than 0 and 1 leave tvSex unchanged.
        switch (sex) {
            case 0:
                tvSex.setText("女");
                break;
            case 1:
                tvSex.setText("男");
                break;
        }
    }

    @Override
    public void onRequestStart() {
        showLoadingView();
    }

    @Override
    public void onRequestEnd() {
        hideLoadingView();
    }

    @Override
    public void onRequestSuccess(int type, MineData data) {
        // If loading fails, the camera icon is shown instead. The URL is Conn.Img followed by the
        // stored image name.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.camera);
        Glide.with(context).load(Conn.Img + data.getImg())
                .apply(requestOptions)
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(ivHead);
        // Keeping the profile's image name makes save resend the current avatar when no new one is
        // uploaded.
        img = data.getImg();
        etNickname.setText(data.getNickname());
        tvSex.setText(data.getSex());
        tvBirthday.setText(data.getBirthday());
        tvIdentity.setText(data.getAccount());
        List<String> list = new ArrayList<>();
        String attention = data.getAttention();
        // "A,B" splits into ["A", "B"] and "A" becomes ["A"]. An empty string gives an empty list,
        // which after initBusiness holds only the placeholder, so save asks for a choice. The
        // parts are copied into an ArrayList because Arrays.asList is fixed-size and initBusiness
        // inserts into the list.
        if (attention.contains(",")) {
            list.addAll(Arrays.asList(attention.split(",")));
        } else {
            if (!attention.equals("")) {
                list.add(attention);
            }
        }
        initBusiness(list);
    }

    @Override
    public void onRequestFail(String msg) {
        T.showShort(context, msg);
    }

}
