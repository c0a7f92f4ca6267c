/*
 * Lets the user pick industries from a two-column grid loaded from Conn.Business_Type. Names
 * listed in the bundle's "Business" entry start out marked. The bundle's "Where_To_Business" int
 * sets the mode. With 1, the choice is written into the bundle's CompleteInfoData and submitted
 * through CompleteInfoHttp, whose success opens MainActivity with a "ReLogin" extra. With any
 * other value, the selection goes back to the caller under "Business" with RESULT_OK.
 */
package com.sh.hardware.hardware.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.AttentionBusinessAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AttentionBusinessData;
import com.sh.hardware.hardware.data.BusinessTypeData;
import com.sh.hardware.hardware.data.CompleteInfoData;
import com.sh.hardware.hardware.http.CompleteInfoHttp;
import com.sh.hardware.hardware.interfaces.CompleteInfoResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class AttentionBusinessActivity extends BaseToolbarActivity implements CompleteInfoResultListener {

    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;

    private AttentionBusinessAdapter adapter;
    private CompleteInfoHttp http;
    /**
     * Mode from "Where_To_Business": 1 submits profile data; any other value returns the selection
     * to the caller.
     */
    private int type;

    @Override
    public int layoutID() {
        return R.layout.activity_attention_business;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("关注行业");
        type = getBundle().getInt("Where_To_Business");
        // For example, a type of 1 labels the right button "完成", and 2 labels it "保存".
        setToolBarRight(type == 1 ? "完成" : "保存");
        rvBusiness.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new AttentionBusinessAdapter();
        rvBusiness.setAdapter(adapter);
        http = new CompleteInfoHttp(this, this);
    }

    @Override
    protected void requestData() {
        OkHttpUtils.post()
                .url(Conn.Service + Conn.Business_Type)
                .build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showLoadingView();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures hide the loading view here because this callback set has no onAfter.
                hideLoadingView();
                T.showShort(context, "数据加载失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    BusinessTypeData data = GsonUtils.parseJSON(response, BusinessTypeData.class);
                    if (data != null) {
                        // A "failure" flag shows the server's describe text and leaves the grid
                        // empty.
                        if (data.getFlag().equals("failure")) {
                            T.showShort(context, data.getDescribe());
                        } else {
                            List<AttentionBusinessData> list = new ArrayList<>();
                            // Each top-level category becomes one grid item holding its id and
                            // name, kept in server order.
                            for (int i = 0; i < data.getResult().getFirstClassfy().size(); i++) {
                                BusinessTypeData.ResultBean.FirstClassfyBean result = data.getResult().getFirstClassfy().get(i);
                                list.add(new AttentionBusinessData(result.getId(), result.getClassfyName()));
                            }
                            // mark the industries that were already chosen
                            List<String> selectList = (List<String>) getBundle().getSerializable("Business");
                            // Matching compares names, not ids, so a saved name that the server
                            // has renamed will not be pre-marked. The bundle must carry "Business"
                            // for this loop to run.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < selectList.size(); j++) {
                                    if (selectList.get(j).equals(list.get(i).getName())) {
                                        list.get(i).setChoose(true);
                                    }
                                }
                            }
                            adapter.notifyDataChange(list);
                            hideLoadingView();
                        }
                    }
                } catch (Exception pE) {
                    pE.printStackTrace();
                } finally {
                    // Also reached after a success, so hideLoadingView runs twice on that path.
                    hideLoadingView();
                }
            }
        });
    }

    @OnClick(R.id.tv_right)
    void save() {
        if (type == 1) {
            // The bundle must carry "CompleteData"; only its industry field is changed before
            // submitting.
            CompleteInfoData data = (CompleteInfoData) getBundle().getSerializable("CompleteData");
            data.setIndustry(adapter.getChoose());
            http.completeInfo(data);
        } else {
            Bundle bundle = new Bundle();
            // The selection goes back under "Business", the same key this screen reads on entry,
            // so the caller can pass it straight back in.
            bundle.putSerializable("Business", (Serializable) adapter.getSelect());
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }

    }

    @Override
    public void completeInfoSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("ReLogin", "ReLogin");
        // This screen is not finished here; MainActivity opens on top with the "ReLogin" marker.
        startActivity(MainActivity.class, bundle);
    }
}
