/*
 * Declares the Dagger component that injects presenters into fragments. It lists one inject
 * overload per supported fragment type. The component depends on AppComponent, so a built instance
 * can only use what AppComponent exposes. The generated DaggerFragmentComponent implements this
 * interface and must be given both a FragmentModule and an AppComponent before build() succeeds.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.dagger.ScreenScope;
import com.dorbeza.nongbabi.dagger.modules.FragmentModule;
import com.dorbeza.nongbabi.ui.activitydo.fragment.ActivityLabelScrollFragment;
import com.dorbeza.nongbabi.ui.activitydo.fragment.ActivityScrollFragment;
import com.dorbeza.nongbabi.ui.good.fragment.GoodScrollFragment;
import com.dorbeza.nongbabi.ui.home.fragment.HomeFragment;
import com.dorbeza.nongbabi.ui.home.fragment.HomeScrollFragment;
import com.dorbeza.nongbabi.ui.landscape.fragment.LandscapeScrollFragment;
import com.dorbeza.nongbabi.ui.login.fragment.BindMobileFragment;
import com.dorbeza.nongbabi.ui.login.fragment.ForgetPwdFragment;
import com.dorbeza.nongbabi.ui.login.fragment.LoginFragment;
import com.dorbeza.nongbabi.ui.login.fragment.RegisterFragment;
import com.dorbeza.nongbabi.ui.message.fragment.MsgFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.CollectionScrollFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.HistoryScrollFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MineFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MineScrollFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MyActivityScrollFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.OrderlFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.TeamScrollFragment;
import com.dorbeza.nongbabi.ui.partner.fragment.PartnerMyActivityFragment;
import com.dorbeza.nongbabi.ui.partner.fragment.PartnerOrderFragment;
import com.dorbeza.nongbabi.ui.personal.fragment.PersonalScrollFragment;
import com.dorbeza.nongbabi.ui.recommend.fragment.RecommendScrollFragment;
import com.dorbeza.nongbabi.ui.search.fragment.SearchScrollFragment;
import com.dorbeza.nongbabi.ui.setting.fragment.BindNewMobileFragment;
import com.dorbeza.nongbabi.ui.setting.fragment.VerifyOldMobileFragment;
import com.dorbeza.nongbabi.ui.trip.fragment.TripScrollFragment;

import dagger.Component;

/**
 * Because AppComponent is listed as a dependency, the generated builder requires an AppComponent
 * instance. Because FragmentModule is listed as a module, the builder requires a module instance
 * as well.
 */
@ScreenScope
@Component(modules = FragmentModule.class,
        dependencies = AppComponent.class)
public interface FragmentComponent {
    /**
     * Java chooses among these overloads by the argument's compile-time type, so a fragment has to
     * be passed with its own concrete type to reach its entry.
     */
    void inject(HomeFragment homeFragment);
    void inject(HomeScrollFragment homeScrollFragment);
    void inject(RegisterFragment registerFragment);
    void inject(LoginFragment loginFragment);
    void inject(ForgetPwdFragment forgetPwdFragment);
    void inject(LandscapeScrollFragment landscapeScrollFragment);
    void inject(ActivityScrollFragment activityScrollFragment);
    void inject(GoodScrollFragment goodScrollFragment);
    void inject(ActivityLabelScrollFragment activityLabelScrollFragment);
    void inject(TripScrollFragment tripScrollFragment);
    void inject(MineFragment mineFragment);
    void inject(PersonalScrollFragment personalScrollFragment);
    void inject(SearchScrollFragment searchScrollFragment);
    void inject(MyActivityScrollFragment myActivityScrollFragment);
    /**
     * BindMobileFragment is listed among these entries, and the implementation gives it a
     * LoginPresenter.
     */
    void inject(BindMobileFragment bindMobileFragment);
    void inject(MsgFragment msgFragment);
    void inject(PartnerMyActivityFragment partnerMyActivityFragment);
    void inject(VerifyOldMobileFragment verifyOldMobileFragment);
    void inject(BindNewMobileFragment bindNewMobileFragment);
    void inject(HistoryScrollFragment historyScrollFragment);
    void inject(CollectionScrollFragment collectionScrollFragment);
    void inject(RecommendScrollFragment recommendScrollFragment);
    void inject(OrderlFragment orderlFragment);
    void inject(MineScrollFragment mineScrollFragment);
    void inject(TeamScrollFragment teamScrollFragment);
    /**
     * There are 26 overloads in all, and each supported fragment type has exactly one.
     */
    void inject(PartnerOrderFragment partnerOrderFragment);
}
