/*
 * Declares the paired presenter and view interfaces for the message type list: the presenter
 * requests the list, the view receives it.
 */
package com.talvira.businesssecretary.message.typeList.contract;

import com.talvira.businesssecretary.message.model.bean.TypeListItem;
import com.talvira.lib.vp.IContentView;
import com.talvira.lib.vp.IPresenter;

import java.util.List;

public interface TypeListContract {
    interface Presenter extends IPresenter {
        void findTypeList();
    }

    interface View extends IContentView {
        void findTypeListS(List<TypeListItem> list);
    }
}
