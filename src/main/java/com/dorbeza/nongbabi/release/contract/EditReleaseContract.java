/*
 * Contract for editing a release. The presenter uploads image files and loads tags, devices, room
 * types and existing release info. It publishes or edits with an int type plus a parameter map.
 */
package com.dorbeza.nongbabi.release.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.DeviceListEntity;
import com.dorbeza.nongbabi.data.entity.EditReleaseEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 编辑发布
 */
public interface EditReleaseContract {
    /**
     * showPublishSuccess takes no data, while showReleaseForm receives an EditReleaseEntity.
     */
    interface EditReleaseView extends BaseView{
        void showPublishSuccess();
        void showReleaseForm(EditReleaseEntity entity);
        void showEditTagList(List<TagListEntity> tagLists);
        /**
         * Receives one URL string, even though uploadImages takes a list of files.
         */
        void showUploadedImage(String url);
        void showEditSuccess();
        void showDeviceList(List<DeviceListEntity> deviceLists);
        void showRoomTypeList(List<RoomTypeEntity> roomTypeLists);
    }
    interface EditReleasePresenter extends BaseModel{
        void uploadImages(List<File> files);
        void publishRelease(int type, Map<String, Object> params);
        void loadTags(int type);
        /**
         * The only loader here that takes no int type.
         */
        void loadRoomTypes();
        void loadDevices(int type);
        /**
         * Uses the same int type as publishRelease and editRelease, with appplyId as the string
         * key.
         */
        void loadReleaseInfo(int type, String appplyId);
        void editRelease(int type, Map<String, Object> params);
    }
}
