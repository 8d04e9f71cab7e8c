/*
 * Holds the partner purchase page: the grade options in grade_list, a team int, the user's current
 * grade_id and category in ItemBean, and an article string. Every class here implements
 * Serializable, so the object can be serialized as a whole as long as the list implementation is
 * also Serializable.
 */
package com.dorbeza.nongbabi.data.entity;

import java.io.Serializable;
import java.util.List;

public class PartnerBuyEntity implements Serializable{
    public List<GradeListBean> grade_list;
    public int team;

    /**
     * item : {"grade_id":1,"category":1}
     */

    public ItemBean item;
    /**
     * article is declared as a String, so it holds the content directly rather than an instance of
     * the nested article class.
     */
    public String article;

    public static class GradeListBean implements Serializable{
        /**
         * grade_id : 1
         * name : 美滋滋用户
         * commission_activity : 20.00
         * commission_homestay : 15.00
         * commission_food : 10.00
         * commission_good : 5.00
         * money : 99.00
         * btn : 1
         */

        public String grade_id;
        public String name;
        public String commission_activity;
        public String commission_homestay;
        public String commission_food;
        public String commission_good;
        public String money;
        /**
         * discount and name2 are not among the sample keys above.
         */
        public String discount;
        public String name2;
        public int button;
    }

    public static class ItemBean implements Serializable{
        /**
         * grade_id : 1
         * category : 1
         */

        public int grade_id;
        public int category;
    }

    public static class article implements Serializable{
        /**
         * content : <p style="text-align: center"><img src="/ueditor/php/upload/image/20181212/1544579774110425.png" title="1544579774110425.png" alt="1-右侧绿化∕Z-ROOM.png"/><br/><img src="/ueditor/php/upload/image/20181212/1544579805357754.png" title="1544579805357754.png" alt="2-右侧绿化∕Z-ROOM_副本.png"/><br/><img src="/ueditor/php/upload/image/20181213/1544672206537341.jpg" title="1544672206537341.jpg" alt="LOGO.jpg"/><br/><img src="/ueditor/php/upload/image/20181212/1544579842224171.png" title="1544579842224171.png" alt="4-右侧绿化∕Z-ROOM_副本_副本.png"/><br/></p>
         */

        public String content;
    }
}
