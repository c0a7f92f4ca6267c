package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.MinePublishData;

public interface OnMinePublishListener {
    void onEdit(MinePublishData data);
    /**
     * Edit gets the full MinePublishData, while delete gets only a position and an id.
     */
    void onDelete(int position,String id);
}
