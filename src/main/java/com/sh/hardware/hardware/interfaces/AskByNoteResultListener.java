/*
 * Declares callbacks for the results of the ask-by-note requests: a message list, the sent
 * content, a shop list, or an error() that carries no detail.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.ChooseShopData;

import java.util.List;

public interface AskByNoteResultListener {
    void askMessage(List<BaseData> data);
    void addMessageSuccess(String content);
    void askAllShop(List<ChooseShopData> data);
    void error();
}
