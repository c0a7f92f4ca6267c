/*
 * Shows addresses as a single-choice list. Each row shows the name, and the chosen entry also gets
 * a selected text state and a visible check icon. Tapping an unchosen row moves the choice to it,
 * redraws all rows and reports the new name to the registered OnAddressChooseListener.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.AddressData;
import com.sh.hardware.hardware.interfaces.OnAddressChooseListener;

public class ChooseAddressAdapter extends BaseRecyclerViewAdapter<AddressData,ChooseAddressAdapter.ChooseAddressHolder> {
    private OnAddressChooseListener listener;
    @Override
    public void onBindHolder(ChooseAddressHolder holder, int position) {
        AddressData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the already chosen row are ignored, so the listener fires only when the
                // choice actually changes.
                if(!data.isChoose()){
                    //重新选择
                    for (int i = 0; i < list.size(); i++) {
                        // Clearing every flag first keeps at most one entry chosen; e.g. with A
                        // chosen and B, C unchosen, tapping C leaves only C flagged.
                        list.get(i).setChoose(false);
                    }
                    data.setChoose(true);
                    // A full refresh is needed because both the old and the new chosen rows change
                    // appearance.
                    notifyDataSetChanged();
                    // setOnAddressChooseListener must have been called before any choice change,
                    // or this call throws a NullPointerException.
                    listener.onAddressChoose(data.getName());
                }
            }
        });
    }

    @Override
    public ChooseAddressHolder onCreateHolder(ViewGroup parent, int type) {
        return new ChooseAddressHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_address,parent,false));
    }

    static class ChooseAddressHolder extends BaseViewHolder<AddressData>{
        @BindView(R.id.item_address_tv)
        TextView tvAddress;
        @BindView(R.id.item_address_img)
        ImageView ivChoose;
        public ChooseAddressHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(AddressData data) {
            tvAddress.setText(data.getName());
            tvAddress.setSelected(data.isChoose());
            ivChoose.setVisibility(data.isChoose() ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnAddressChooseListener(OnAddressChooseListener listener){
        this.listener=listener;
    }
}
