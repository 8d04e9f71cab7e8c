/*
 * Declares only the view side of the collection screen, with first and further lists of
 * MyCollectionEntity. The presenter interface adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.MyCollectionEntity;

import java.util.List;

/**
 * 我的收藏
 */
public interface MyCollectionContract {
    interface MyCollectionView extends BaseView{
        void showCollections(List<MyCollectionEntity> collections);
        void showMoreCollections(List<MyCollectionEntity> collections);
    }
    interface MyCollectionPresenter extends BaseModel{

    }
}
