/*
 * Holds a team summary: effective and invalid ints and the invited members, each with profile
 * fields, mobile, user_id and add_time.
 */
package com.dorbeza.nongbabi.data.entity;

import java.util.List;

public class TeamEntity {

    public int effective;
    public int invalid;
    public List<InviteListBean> invite_list;

    public static class InviteListBean {


        public String nick_name;
        public String img;
        public int category;
        public int grade_id;
        public String mobile;
        public String user_id;
        public String add_time;
    }
}
