/*
 * Renders the combined search-result page as a list of sections, one per SearchAllItem, each
 * inflating the layout registered for its type. Types 0, 1 and 2 host a nested list built from the
 * section's entries. Type 3 shows only the first entry as a single post card. Tapping a nested
 * entry opens the matching detail screen with that entry's id. Each "more" link on types 1 to 3
 * posts a SearchTypeEvent carrying the same type number, and the keyword from setKeyword appears
 * in each section title.
 */
package com.dorbeza.nongbabi.ui.search.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.event.SearchTypeEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAllAdapter extends BaseMultiItemQuickAdapter<SearchAllItem, BaseViewHolder> {
    /**
     * Read when a section binds. It stays empty until setKeyword is called.
     */
    private String keyword = "";

    @Override
    protected void convert(BaseViewHolder helper, SearchAllItem item) {
        renderItem(helper, item);
    }

    /**
     * Types 1 and 2 share one layout. They differ only in title label, nested adapter mode and
     * target screen.
     */
    public SearchAllAdapter(List<SearchAllItem> data) {
        super(data);
        addItemType(0, R.layout.item_search_all_1);
        addItemType(1, R.layout.item_search_all_2);
        addItemType(2, R.layout.item_search_all_2);
        addItemType(3, R.layout.item_search_all_3);
    }

    /**
     * Switches on the holder's view type, which the base adapter takes from
     * SearchAllItem.getItemType, so each case works with views from the layout registered for that
     * type.
     */
    protected void renderItem(BaseViewHolder holder, final SearchAllItem item) {
        switch (holder.getItemViewType()) {
            case 0:
                // Landscape entries are laid out vertically. A new adapter and layout manager are
                // created on every bind, so a recycled holder simply replaces the previous
                // section's contents.
                RecyclerView recyclerView = holder.getView(R.id.recycler);
                SearchLandscapeAdapter adapter = new SearchLandscapeAdapter(item.items);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
                // The click reads item.items at the clicked position. That is the same list handed
                // to the nested adapter, so the positions line up.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NavigationHelper.startActivityWithString(mContext, LandscapeActivity.class, item.items.get(position).id);
                    }
                });
                break;
            case 1:
                // The string resource is formatted with the keyword and a category label, then
                // parsed as HTML, so any markup in the result is rendered as styled text.
                holder.setText(R.id.tv_top, Html.fromHtml(mContext.getString(R.string.search_activity_top, keyword, "相关活动")));
                holder.setText(R.id.look_more, "查看更多相关活动");
                RecyclerView recyclerView1 = holder.getView(R.id.recycler);
                RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recyclerView1.setLayoutManager(linearLayoutManager);
                // Mode 0 makes the nested adapter show status labels; the goods section below
                // passes 1 to show prices.
                SearchAllActivityAdapter mAdapter = new SearchAllActivityAdapter(item.items, 0);
                recyclerView1.setAdapter(mAdapter);
                // Holders are recycled. Without removing the decoration left by an earlier bind,
                // each rebind would stack another one and widen the gaps between cards.
                if (recyclerView1.getItemDecorationCount() > 0) {
                    recyclerView1.removeItemDecorationAt(0);
                }
                recyclerView1.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(10), CommonUtils.dpToPx(14), false));
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NavigationHelper.startActivityWithString(mContext, ActivityDetailActivity.class, item.items.get(position).id);
                    }
                });
                holder.getView(R.id.look_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts this section's own type number, 1 here, so whichever subscriber
                        // listens can switch the search to that category.
                        EventBus.getDefault().post(new SearchTypeEvent(1));
                    }
                });
                break;
            case 2:
                holder.setText(R.id.tv_top, Html.fromHtml(mContext.getString(R.string.search_activity_top, keyword, "相关土货")));
                holder.setText(R.id.look_more, "查看更多相关土货");
                RecyclerView recyclerView2 = holder.getView(R.id.recycler);
                RecyclerView.LayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recyclerView2.setLayoutManager(linearLayoutManager2);
                SearchAllActivityAdapter adapter1 = new SearchAllActivityAdapter(item.items, 1);
                recyclerView2.setAdapter(adapter1);
                if (recyclerView2.getItemDecorationCount() > 0) {
                    recyclerView2.removeItemDecorationAt(0);
                }
                recyclerView2.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(10), CommonUtils.dpToPx(14), false));
                adapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NavigationHelper.startActivityWithString(mContext, GoodDetailActivity.class, item.items.get(position).id);
                    }
                });
                holder.getView(R.id.look_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SearchTypeEvent(2));
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv_top, Html.fromHtml(mContext.getString(R.string.search_activity_top, keyword, "相关动态")));
                // Only the first entry is used. An empty list makes get(0) throw, so a type 3 item
                // must carry at least one entry.
                GlideUtils.loadCenterCropImage(mContext, item.items.get(0).user_img, holder.getView(R.id.img_icon));
                GlideUtils.loadImage(mContext, item.items.get(0).img, holder.getView(R.id.img1));
                ViewGroup.LayoutParams params = ((ImageView) holder.getView(R.id.img1)).getLayoutParams();
                // small_type 2 gives a 185 dp image with the video overlay gone. Any other value
                // gives 144 dp with the overlay shown. Both branches set both values, so a
                // recycled card never keeps the previous card's state.
                if (item.items.get(0).small_type == 2) {
                    params.height = CommonUtils.dpToPx(185);
                    holder.setGone(R.id.img_video_img, true);
                } else {
                    params.height = CommonUtils.dpToPx(144);
                    holder.setGone(R.id.img_video_img, false);
                }
                holder.setText(R.id.tv_title, item.items.get(0).content);
                holder.setText(R.id.tv_name, item.items.get(0).user_name);
                holder.setText(R.id.tv_like, item.items.get(0).like);
                holder.setText(R.id.tv_comment, item.items.get(0).comment);
                holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only small_type 1 opens the post detail screen. Every other value,
                        // including 2, opens the video list.
                        if (item.items.get(0).small_type == 1) {
                            NavigationHelper.startActivityWithString(mContext, TrendsDetailActivity.class, item.items.get(0).id);
                        } else {
                            NavigationHelper.startActivityWithString(mContext, VideoListActivity.class, item.items.get(0).id);
                        }
                    }
                });
                holder.getView(R.id.look_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SearchTypeEvent(3));
                    }
                });
                break;
        }
    }

    /**
     * Call before the list binds, or refresh it afterwards, because titles read the keyword only
     * when a section is bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
