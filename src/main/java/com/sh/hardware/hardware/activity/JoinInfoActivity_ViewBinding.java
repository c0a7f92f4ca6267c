/*
 * Butter Knife binding for JoinInfoActivity. The constructor finds each view by id in the inflated
 * layout, stores it in the activity's matching field and, for clickable views, sends clicks to an
 * activity method. A view that is both a field and a click source is found once with
 * findRequiredView, cast with castView, and also kept in a private field here; a view that only
 * triggers a method is kept only here. unbind clears the activity's fields and then detaches each
 * listener through the kept references, so it needs a completed constructor and may run only once.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JoinInfoActivity_ViewBinding<T extends JoinInfoActivity> implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * References to each clickable view, kept so unbind can detach their listeners; for the
     * method-only views the activity holds no reference of its own.
     */
    private View ivLogoView;
    private View rlCreateTimeView;
    private View rlHaveLicenseView;
    private View rlLicenseTimeView;
    private View ivLicenseView;
    private View ivChooseView;
    private View ivDeleteView;
    private View tvAgreementView;
    private View flToolbarRightView;
    private View rlShopTypeView;
    private View llShopNatureView;

    /**
     * Runs on the UI thread. Any required id missing from source, or a view of the wrong class,
     * throws and leaves the binding half done.
     */
    @UiThread
    public JoinInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view, so the object cast into the activity field,
        // kept in the private field and given the listener is the same view.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says which bindings needed it.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'head'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        ivLogoView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
        // call head twice. The listener captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.head();
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which finds and casts the
        // view in one step and keeps no private reference.
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etMain = Utils.findRequiredViewAsType(source, R.id.et_main, "field 'etMain'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // Only the RelativeLayout receives the click for createTime; llCreateTime and tvCreateTime
        // above are separate views bound as plain fields.
        view = Utils.findRequiredView(source, R.id.rl_create_time, "field 'rlCreateTime' and method 'createTime'");
        target.rlCreateTime = Utils.castView(view, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
        rlCreateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createTime();
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.llHaveLicense = Utils.findRequiredViewAsType(source, R.id.ll_have_license, "field 'llHaveLicense'", LinearLayout.class);
        target.tvHaveLicense = Utils.findRequiredViewAsType(source, R.id.tv_have_license, "field 'tvHaveLicense'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_have_license, "field 'rlHaveLicense' and method 'haveLicense'");
        target.rlHaveLicense = Utils.castView(view, R.id.rl_have_license, "field 'rlHaveLicense'", RelativeLayout.class);
        rlHaveLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.haveLicense();
            }
        });
        target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
        target.etLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'etLicenseNumber'", EditText.class);
        target.tvBusinessNature = Utils.findRequiredViewAsType(source, R.id.tv_business_nature, "field 'tvBusinessNature'", TextView.class);
        target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
        target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
        target.etOffer = Utils.findRequiredViewAsType(source, R.id.et_offer, "field 'etOffer'", EditText.class);
        target.etRegisterMoney = Utils.findRequiredViewAsType(source, R.id.et_register_money, "field 'etRegisterMoney'", EditText.class);
        target.tflJoin = Utils.findRequiredViewAsType(source, R.id.tfl_join, "field 'tflJoin'", TagFlowLayout.class);
        target.llLicenseTime = Utils.findRequiredViewAsType(source, R.id.ll_license_time, "field 'llLicenseTime'", LinearLayout.class);
        target.tvLicenseTime = Utils.findRequiredViewAsType(source, R.id.tv_license_time, "field 'tvLicenseTime'", TextView.class);
        // The tvTemplate field is filled from the tv_shop_type view, while the click for that row
        // is bound further down to rl_shop_type.
        target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvTemplate'", TextView.class);
        // This view calls license_time, which is a separate method from license, the one
        // iv_license calls.
        view = Utils.findRequiredView(source, R.id.rl_license_time, "field 'rlLicenseTime' and method 'license_time'");
        target.rlLicenseTime = Utils.castView(view, R.id.rl_license_time, "field 'rlLicenseTime'", RelativeLayout.class);
        rlLicenseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.license_time();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'license'");
        target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
        ivLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.license();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'choose'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        ivChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'delete'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        target.llHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'llHave'", LinearLayout.class);
        // From here on the views only trigger methods. The activity gets no field for them, so
        // these private references are the only handle unbind has.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreement'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement();
            }
        });
        // The lookup uses the same source as the form fields, so fl_toolbar_right must be inside
        // that view tree or binding throws here.
        view = Utils.findRequiredView(source, R.id.fl_toolbar_right, "method 'save'");
        flToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_type, "method 'shopType'");
        rlShopTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopType();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_nature, "method 'nature'");
        llShopNatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nature();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check comes before any clearing, so a repeated call throws without touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field the constructor set, so once unbound the activity holds no
        // view references from this layout.
        target.ivLogo = null;
        target.etShopName = null;
        target.etMain = null;
        target.etAddress = null;
        target.llCreateTime = null;
        target.tvCreateTime = null;
        target.rlCreateTime = null;
        target.rvPhoto = null;
        target.llHaveLicense = null;
        target.tvHaveLicense = null;
        target.rlHaveLicense = null;
        target.etLicenseName = null;
        target.etLicenseNumber = null;
        target.tvBusinessNature = null;
        target.etRegisterAddress = null;
        target.etLegalPerson = null;
        target.etOffer = null;
        target.etRegisterMoney = null;
        target.tflJoin = null;
        target.llLicenseTime = null;
        target.tvLicenseTime = null;
        target.tvTemplate = null;
        target.rlLicenseTime = null;
        target.ivLicense = null;
        target.ivChoose = null;
        target.ivDelete = null;
        target.llHave = null;

        // Listeners are removed through the private references, not the activity fields, which are
        // already null here. Dropping them stops the views from holding the captured activity, and
        // each reference is then cleared as well.
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        rlCreateTimeView.setOnClickListener(null);
        rlCreateTimeView = null;
        rlHaveLicenseView.setOnClickListener(null);
        rlHaveLicenseView = null;
        rlLicenseTimeView.setOnClickListener(null);
        rlLicenseTimeView = null;
        ivLicenseView.setOnClickListener(null);
        ivLicenseView = null;
        ivChooseView.setOnClickListener(null);
        ivChooseView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        flToolbarRightView.setOnClickListener(null);
        flToolbarRightView = null;
        rlShopTypeView.setOnClickListener(null);
        rlShopTypeView = null;
        llShopNatureView.setOnClickListener(null);
        llShopNatureView = null;
    }
}
