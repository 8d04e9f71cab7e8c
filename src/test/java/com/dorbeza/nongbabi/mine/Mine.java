package com.dorbeza.nongbabi.mine;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TokenEntity;

/** Logs in through the server as LoginPresenter does (the test starts with clicks enabled), and finds views. */
abstract class Mine extends AppTestBase {
    static void logIn(String mobile, String password) {
        // ButterKnife's click debounce is a static flag re-armed by a posted runnable, which a
        // previous test's reset looper may have dropped.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        TokenEntity session = dataManager.login("1", mobile, password, "", "").blockingFirst().data;
        AppConfig.token = session.token;
        AppConfig.inviteCode = session.invite_code;
        dataManager.setToken(session.token);
        dataManager.setInviteCode(session.invite_code);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view of an adapter position (the list must have been laid out). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of a type in a view tree (a dialog's content, say). */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list (by id) of a pager's page, once the page has its view and adapter. */
    static BaseQuickAdapter<?, ?> page(ViewPager pager, int index, int listId) {
        pager.setCurrentItem(index);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        waitFor(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(listId)).getAdapter() != null);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(listId)).getAdapter();
    }

    static RecyclerView list(ViewPager pager, int index, int listId) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView().findViewById(listId);
    }

    /** Clicks a row and gives the screen it opened. */
    static Intent click(android.app.Activity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

}
