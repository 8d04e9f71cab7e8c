package com.dorbeza.nongbabi.utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MineGuideEntity;
import com.dorbeza.nongbabi.ui.home.adapter.DestinationSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed lists for menus and for screens that show placeholder rows before real data exists.
 */
public class DataListFactory {

    /**
     * The "mine" menu of a plain user: collection, orders, activities, history and wallet.
     */
    public static List<MineGuideEntity> getMineGuideList() {
        List<MineGuideEntity> list = new ArrayList<>();
        list.add(new MineGuideEntity("我的收藏", R.mipmap.mine_collect, MineGuideEntity.COLLECT));
        list.add(new MineGuideEntity("我的订单", R.mipmap.mine_order, MineGuideEntity.ORDER));
        list.add(new MineGuideEntity("我的活动", R.mipmap.mine_activity, MineGuideEntity.ACTIVITY));
        list.add(new MineGuideEntity("我的历史", R.mipmap.mine_history, MineGuideEntity.HISTORY));
        list.add(new MineGuideEntity("我的钱包", R.mipmap.mine_wallet, MineGuideEntity.WALLET));
        return list;
    }

    /**
     * The "mine" menu of a partner: the plain menu plus the partner's goods, food and homestay
     * orders, the community page and the farmer list.
     */
    public static List<MineGuideEntity> getFarmerMineGuideList() {
        List<MineGuideEntity> list = getMineGuideList();
        list.add(new MineGuideEntity("我的土货", R.mipmap.mine_good, MineGuideEntity.GOOD));
        list.add(new MineGuideEntity("我的美食", R.mipmap.mine_food, MineGuideEntity.FOOD));
        list.add(new MineGuideEntity("我的民宿", R.mipmap.mine_homestay, MineGuideEntity.HOMESTAY));
        list.add(new MineGuideEntity("我的社区", R.mipmap.mine_home, MineGuideEntity.HOME));
        list.add(new MineGuideEntity("合作农户", R.mipmap.mine_farmer, MineGuideEntity.FARMER));
        return list;
    }

    /**
     * Placeholder sections for the destination grid: two headers with six entries each.
     */
    public static List<DestinationSection> getDestinationSections() {
        List<DestinationSection> list = new ArrayList<>();
        for (int section = 0; section < 2; section++) {
            list.add(new DestinationSection(true, ""));
            for (int i = 0; i < 6; i++) {
                list.add(new DestinationSection(""));
            }
        }
        return list;
    }

    /**
     * Ten placeholder rows for lists whose adapters do not read the item.
     */
    public static List<String> getPlaceholderList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        return list;
    }
}
