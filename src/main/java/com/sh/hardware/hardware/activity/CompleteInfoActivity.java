/*
 * Collects a personal profile (nickname, avatar, sex and birthday) and passes it on to
 * AttentionBusinessActivity. processingLogic builds the camera/album and sex pop-ups, requestData
 * builds the birthday and sex wheel pickers, and the click handlers open them. Each picker writes
 * its choice into the matching TextView, and the sex index into sexs. Picking an avatar launches
 * PictureSelector, whose result comes back through onActivityResult and is uploaded; on success
 * the server's image name is left in img. next() reads the text views and these two fields, so it
 * only sees what the pickers and the upload have already stored.
 */
package com.sh.hardware.hardware.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.sh.hardware.hardware.conn.UpLoadImgAsy;
import com.sh.hardware.hardware.data.CompleteInfoData;
import com.sh.hardware.hardware.data.SexData;
import com.sh.hardware.hardware.data.UploadImgJson;
import com.sh.hardware.hardware.interfaces.OnCameraAlbumClickListener;
import com.sh.hardware.hardware.interfaces.OnChooseSexClickListener;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.CameraAlbumPopView;
import com.sh.hardware.hardware.view.ChooseSexPopView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Implements both pop-up listener interfaces so the camera/album and sex pop-ups call back into
 * this activity.
 */
public class CompleteInfoActivity extends BaseToolbarActivity implements OnCameraAlbumClickListener, OnChooseSexClickListener
{

    @BindView(R.id.et_name)
    EditText  etNickname;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sex)
    TextView      tvSex;
    @BindView(R.id.tv_birthday)
    TextView      tvBirthday;


    private CameraAlbumPopView cameraAlbumPopView;
    private ChooseSexPopView   chooseSexPopView;
    /**
     * Image name returned by a successful upload; it stays empty if no avatar was uploaded and is
     * passed as-is inside CompleteInfoData.
     */
    private String img = "";
    /**
     * 出生日期
     */
    private TimePickerView birth;


    @Override
    public int layoutID()
    {
        return R.layout.activity_complete_info;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState)
    {
        setToolBarTitle("个人注册账号信息填写");
        setToolBarRight("下一步");

        // The pop-ups call back into onClickCamera, onClickAlbum and onClickSex further down.
        cameraAlbumPopView = new CameraAlbumPopView(context);
        cameraAlbumPopView.setOnCameraAlbumClickListener(this);

        chooseSexPopView = new ChooseSexPopView(context);
        chooseSexPopView.setOnChooseSexClickListener(this);
    }

    @Override
    protected void requestData()
    {

        // The pickers are built here; sex() and birthday() dereference these fields, so those
        // clicks only work after this has run.
        initBirth();
        initSex();
    }

    private void initBirth()
    {
        //出生年月日
        birth = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                // Runs when the picker's returnData() fires; the formatted text shown here is what
                // next() later sends unchanged.
                tvBirthday.setText(formatDate(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_brith, new CustomListener()
                {
                    @Override
                    public void customLayout(View v)
                    {
                        // Applies screen adaptation to the custom birthday layout; the sex
                        // picker's custom layout does not get this step.
                        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
                        v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // returnData() pushes the current wheel values to onTimeSelect;
                                // Cancel dismisses without it, so tvBirthday keeps its old text.
                                birth.returnData();
                                birth.dismiss();
                            }
                        });
                        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                birth.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setDividerColor(ContextCompat.getColor(context, R.color.color_df))
                .setLineSpacingMultiplier(2.5f)
                .setContentSize(20)
                .build();

    }

    /**
     * Wheel picker for sex; its single column lists the two SexData entries built in initSex.
     */
    private OptionsPickerView sex;
    /**
     * Chosen sex as an index: 0 for 女 and 1 for 男, the same encoding used by the wheel picker and
     * by onClickSex; it starts at 0.
     */
    private int               sexs;

    private void initSex()
    {
        //性别
        List<SexData> sexData = new ArrayList<>();
        // List order defines the index stored in sexs, so 女 at 0 and 男 at 1 must stay aligned with
        // the switch in onClickSex.
        sexData.add(new SexData("女"));
        sexData.add(new SexData("男"));

        sex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // options1 is the row in the only column; it is used both as the stored index and
                // to look up the label.
                sexs = options1;
                tvSex.setText(sexData.get(options1).getName());

            }
        })
                .setLayoutRes(R.layout.pickerview_options, new CustomListener()
                {
                    @Override
                    public void customLayout(View v)
                    {
                        v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                sex.returnData();
                                sex.dismiss();
                            }
                        });
                        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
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

        // Only the first column is filled; the two null lists leave the picker with a single
        // wheel.
        sex.setNPicker(sexData, null, null);
    }

    private String formatDate(Date date)
    {
        // Gives a four-digit year, a two-digit month and a two-digit day, each followed by 年, 月 or
        // 日; a new formatter is created on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

        return format.format(date);
    }


    @OnClick(R.id.btn_publish)
    void next()
    {
        // Checks run in order (nickname, then sex, then birthday) and stop with a toast at the
        // first empty one; only the nickname is trimmed, the other two are checked as displayed.
        String nickName = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName))
        {
            T.showShort(context, "请输入昵称");
            return;
        }
        if (tvSex.getText().toString().equals(""))
        {
            T.showShort(context, "请选择性别");
            return;
        }
        String birth = tvBirthday.getText().toString();
        if (birth.equals(""))
        {
            T.showShort(context, "请选择生日");
            return;
        }

        // An empty business list is sent along with the profile, together with Where_To_Business
        // set to 1.
        List<String> list = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putInt("Where_To_Business", 1);
        bundle.putSerializable("Business", (Serializable) list);
        // img is empty if no avatar upload succeeded; the fifth argument is always an empty
        // string, and the user id comes from SPUtils.
        bundle.putSerializable("CompleteData", new CompleteInfoData(nickName, img, sexs, birth, "", SPUtils.getUid()));
        startActivity(AttentionBusinessActivity.class, bundle);
    }

    @OnClick(R.id.iv_head)
    void head()
    {
        hideEdit(ivHead);
        // The pop-up is anchored to the avatar view; its camera and album choices lead to
        // onClickCamera and onClickAlbum.
        cameraAlbumPopView.show(ivHead);
    }

    @OnClick(R.id.ll_sex)
    void sex()
    {
        hideEdit(tvSex);
        // Opens the wheel picker rather than chooseSexPopView; either path ends up setting tvSex
        // and sexs.
        sex.show();
    }

    @OnClick(R.id.ll_birthday)
    void birthday()
    {
        hideEdit(tvBirthday);
        birth.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code CHOOSE_REQUEST is handled. Both onClickCamera and onClickAlbum launch with it,
        // so all three places must change together.
        if (resultCode == RESULT_OK)
        {  //判断返回码是否成功
            if (requestCode == PictureConfig.CHOOSE_REQUEST)
            { // 相机或相册返回
                // Only the first item is used; the album is opened in single-selection mode and
                // the camera returns one shot.
                final List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                // Uploads the compressed file produced by compress(true) in both launches; the
                // start and end callbacks show and hide the loading view around the request.
                UpLoadImgAsy.uploadImg(result.get(0).getCompressPath(), new OnRequestHttpListener<UploadImgJson>()
                {
                    @Override
                    public void onRequestStart()
                    {
                        showLoadingView();
                    }

                    @Override
                    public void onRequestEnd()
                    {
                        hideLoadingView();
                    }

                    @Override
                    public void onRequestSuccess(int type, UploadImgJson data)
                    {

                        if (data != null)
                        {
                            // Only a flag of exactly success counts. The server's image name is
                            // kept for next(), and the avatar displays the local compressed file
                            // cropped to a circle rather than a download of the uploaded image.
                            if (data.getFlag().equals("success"))
                            {
                                img = data.getResult().getImgName();
                                Glide.with((Activity) context).load(result.get(0).getCompressPath()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(ivHead);
                            }
                            else
                            {
                                T.showShort(context, "上传失败");
                            }
                        }
                        else
                        {
                            T.showShort(context, "数据加载失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onRequestFail(String msg)
                    {
                        // Shows the message passed by the upload helper; img keeps whatever value
                        // it had before.
                        T.showShort(context, msg);
                    }
                });
            }
        }
    }

    @Override
    public void onClickCamera()
    {
        // Takes one photo without cropping; compression gives the result the compressed path that
        // onActivityResult uploads.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onClickAlbum()
    {
        // Gallery in single-selection mode with a camera button inside it. GIFs are hidden and
        // compression is on, so the chosen image has a compressed path to upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onClickSex(int sex)
    {
        // Stores the index before updating the label; a value other than 0 or 1 is still stored in
        // sexs but leaves tvSex unchanged.
        sexs = sex;
        switch (sex)
        {
            case 0:
                tvSex.setText("女");
                break;
            case 1:
                tvSex.setText("男");
                break;
        }
        // Closes the pop-up after every choice, whether or not the switch matched.
        chooseSexPopView.dismiss();
    }
}
