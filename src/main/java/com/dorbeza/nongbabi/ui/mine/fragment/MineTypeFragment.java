/*
 * Hosts a ViewPager whose pages come from MineTypeFargmentAdapter built for the type argument,
 * with a TabLayout following the pager. The type and title arguments come from newInstance and are
 * read back in onCreate. afterInit wires the pager once the bound views exist.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.ui.mine.adapter.MineTypeFargmentAdapter;

public class MineTypeFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int type;
    private String title;



    public static MineTypeFragment newInstance(int type, String title) {
        MineTypeFragment fragment = new MineTypeFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2",title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
            title= getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_type;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterInit() {
        // The child fragment manager makes the pages owned by this fragment, so they follow its
        // lifecycle and not the activity's.
        MineTypeFargmentAdapter adapter = new MineTypeFargmentAdapter(getChildFragmentManager(), type);
        viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so switching to a neighbour does
        // not rebuild it.
        viewpager.setOffscreenPageLimit(1);
        // The tabs are created from the pager adapter's page titles and stay in step with swipes.
        tablayout.setupWithViewPager(viewpager);

    }

}
