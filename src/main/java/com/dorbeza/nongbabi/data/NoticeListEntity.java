/*
 * Notice list row for a multi-type adapter. getItemType returns the type field unchanged, so that
 * field alone picks the row's view type.
 */
package com.dorbeza.nongbabi.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoticeListEntity implements MultiItemEntity {
    public String message_id;
    public String add_time;
    public String user_img;
    public String user_name;
    public String to_id;
    public String content;
    public int type;

    @Override
    public int getItemType() {
        return type;
    }
}
