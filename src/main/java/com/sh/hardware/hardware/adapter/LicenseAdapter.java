/*
 * Shows shop photos and an add tile, with the view type chosen by whether an item is
 * LicenseAddImgData. On photo rows, binding wires a delete button that removes the item, puts the
 * add tile back at the end if it is missing, redraws and then reports the removed index to the
 * listener. The add tile reports onAddImg only outside look mode. isLook is fixed at construction
 * and also decides, in onCreateHolder, which view the add tile gets.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.LicenseAddImgData;
import com.sh.hardware.hardware.data.LicenseImgData;
import com.sh.hardware.hardware.interfaces.OnLicenseImgClickListener;

/**
 * Shop photos (LicenseImgData, server-relative paths) followed by an "add" tile
 * (LicenseAddImgData). In look-only mode the photos have no delete button, the add tile is an
 * empty view and nothing reacts to taps. The caller expects the add tile, when present, to be the
 * last item.
 */
public class LicenseAdapter extends BaseRecyclerViewAdapter<BaseData, BaseViewHolder> {
    private static final int TYPE_IMG = 1;
    private static final int TYPE_ADD = 2;
    /**
     * Final because onCreateHolder builds the add tile's view from it, so changing modes later
     * would not affect holders already made.
     */
    private final boolean isLook;
    private OnLicenseImgClickListener listener;

    public LicenseAdapter(boolean isLook) {
        this.isLook = isLook;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof LicenseAddImgData ? TYPE_ADD : TYPE_IMG;
    }

    @Override
    public void onBindHolder(final BaseViewHolder holder, int position) {
        if (holder instanceof ImgHolder) {
            ImgHolder imgHolder = (ImgHolder) holder;
            imgHolder.setData((LicenseImgData) list.get(position));
            imgHolder.tvDelete.setVisibility(isLook ? View.GONE : View.VISIBLE);
            imgHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live position is read at tap time, because earlier deletions shift rows;
                    // a negative value means the row no longer has a place in the adapter, and the
                    // tap is dropped.
                    int p = holder.getAdapterPosition();
                    if (p < 0) {
                        return;
                    }
                    list.remove(p);
                    // Removing a photo frees a place, so the add tile comes back if it was gone.
                    if (list.isEmpty() || !(list.get(list.size() - 1) instanceof LicenseAddImgData)) {
                        // Example: [img1, img2, img3] with no add tile; deleting index 1 leaves
                        // [img1, img3], whose last item is not the tile, so it becomes [img1,
                        // img3, add].
                        list.add(new LicenseAddImgData());
                    }
                    // A full refresh because the removal and a possible append change several
                    // positions at once.
                    notifyDataSetChanged();
                    if (listener != null) {
                        // p counts all items, but the photos come before the add tile, so it
                        // equals the removed photo's index among the photos.
                        listener.onDeleteImg(p);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In look mode the tile is an empty view and a tap on it is ignored here as
                    // well.
                    if (!isLook && listener != null) {
                        listener.onAddImg();
                    }
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int type) {
        if (type == TYPE_ADD) {
            // Read-only lists draw nothing for the add tile.
            if (isLook) {
                return new AddHolder(new View(parent.getContext()));
            }
            return new AddHolder(LayoutInflater.from(context).inflate(R.layout.item_license_add, parent, false));
        }
        return new ImgHolder(LayoutInflater.from(context).inflate(R.layout.item_license_img, parent, false));
    }

    public void setOnLicenseImgClickListener(OnLicenseImgClickListener listener) {
        this.listener = listener;
    }

    static class ImgHolder extends BaseViewHolder<LicenseImgData> {
        private final ImageView ivImg;
        final TextView tvDelete;

        public ImgHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void setData(LicenseImgData data) {
            // The photo path is relative and is prefixed with Conn.Img before loading.
            Glide.with(itemView.getContext()).load(Conn.Img + data.getImg()).into(ivImg);
        }
    }

    static class AddHolder extends BaseViewHolder<LicenseAddImgData> {
        public AddHolder(View itemView) {
            super(itemView);
        }

        /**
         * The add tile carries no data, so there is nothing to bind.
         */
        @Override
        public void setData(LicenseAddImgData data) {
        }
    }
}
