/*
 * Dagger component at ScreenScope that members-injects each listed activity, with AppComponent as
 * its dependency and ActivityModule for screen-level bindings. From the app graph it can reach
 * only what AppComponent exposes, DataManager and PreferenceHelper, plus ActivityModule's
 * bindings. Each activity needs its own inject overload, because Dagger fills the fields of the
 * declared parameter type and its superclasses. A new activity must therefore be added here before
 * its own @Inject fields can be filled.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.dagger.ScreenScope;
import com.dorbeza.nongbabi.dagger.modules.ActivityModule;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityIndexActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddActivityCommentActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.InProgressActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.RefundActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.SignUpActivity;
import com.dorbeza.nongbabi.ui.apply.activity.AddTagActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseFoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseGoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseHomeStayActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseLandscapeActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseTrendsActivity;
import com.dorbeza.nongbabi.ui.conversation.activity.ConversationActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodBuyActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodIndexActivity;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodBuyActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodIndexActivity;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayBuyActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.message.activity.NoticeActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;
import com.dorbeza.nongbabi.ui.mine.activity.BalanceDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.FriendsActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyWalletActivity;
import com.dorbeza.nongbabi.ui.mine.activity.OrderDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.WithdrawActivity;
import com.dorbeza.nongbabi.ui.partner.activity.AddFarmerActivity;
import com.dorbeza.nongbabi.ui.partner.activity.FarmerActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgInfoActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerBuyActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerIntroductionActivity;
import com.dorbeza.nongbabi.ui.partner.activity.ShipSureActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;
import com.dorbeza.nongbabi.ui.setting.activity.AccountBindActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ApplyPartnerActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ChangePwdActivity;
import com.dorbeza.nongbabi.ui.setting.activity.EditPersonalActivity;
import com.dorbeza.nongbabi.ui.setting.activity.EditShippngActivity;
import com.dorbeza.nongbabi.ui.setting.activity.FeedbackActivity;
import com.dorbeza.nongbabi.ui.setting.activity.SettingActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ShippngAddressActivity;
import com.dorbeza.nongbabi.ui.setting.activity.TravelActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;

import dagger.Component;

/**
 * ScreenScope differs from AppComponent's Singleton scope, which Dagger requires of a component
 * that depends on a scoped component. A ScreenScope binding is shared within one ActivityComponent
 * instance, and a new instance produces new values.
 */
@ScreenScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})

public interface ActivityComponent {
    
    // The overload is chosen at compile time from the argument's static type. A caller passing
    // this must do so from code where this has the listed activity's type, not from a shared base
    // class.
    void inject(ActivityDetailActivity tmp);
    
    void inject(ActivityIndexActivity tmp);
    
    void inject(AddActivityCommentActivity tmp);
    
    void inject(AddPeopleActivity tmp);
    
    void inject(InProgressActivity tmp);
    
    void inject(RefundActivity tmp);
    
    void inject(SignUpActivity tmp);
    
    void inject(AddTagActivity tmp);
    
    void inject(ReleaseActivityActivity tmp);
    
    void inject(ReleaseFoodActivity tmp);
    
    void inject(ReleaseGoodActivity tmp);
    
    void inject(ReleaseHomeStayActivity tmp);
    
    void inject(ReleaseLandscapeActivity tmp);
    
    void inject(ReleaseTrendsActivity tmp);
    
    void inject(ConversationActivity tmp);
    
    void inject(FoodBuyActivity tmp);
    
    void inject(FoodDetailActivity tmp);
    
    // This is the CommentActivity from the good package, brought in by the import. The food
    // package's class with the same simple name is the fully qualified overload below.
    void inject(CommentActivity tmp);

    void inject(FoodIndexActivity tmp);

    // Fully qualified because the simple name CommentActivity already refers to the imported
    // good-package class. Both overloads can exist because their parameter types differ.
    void inject(com.dorbeza.nongbabi.ui.food.activity.CommentActivity tmp);
    
    void inject(GoodBuyActivity tmp);
    
    void inject(GoodDetailActivity tmp);
    
    void inject(SearchActivity searchActivity);
    
    void inject(GoodIndexActivity tmp);
    
    void inject(GuideListActivity tmp);
    
    void inject(HomeStayBuyActivity tmp);
    
    void inject(HomeStayDetailActivity tmp);
    
    void inject(LandscapeActivity tmp);
    
    void inject(MainActivity tmp);
    
    void inject(NoticeActivity tmp);
    
    void inject(ReceivedActivity tmp);
    
    void inject(BalanceDetailActivity tmp);
    
    void inject(FriendsActivity tmp);
    
    void inject(MyActivityDetailActivity tmp);
    
    void inject(MyWalletActivity tmp);
    
    void inject(OrderDetailActivity tmp);
    
    void inject(WithdrawActivity tmp);
    
    void inject(AddFarmerActivity tmp);
    
    void inject(FarmerActivity tmp);
    
    void inject(PartnerActivityMsgActivity tmp);
    
    void inject(PartnerActivityMsgInfoActivity tmp);
    
    void inject(PartnerBuyActivity tmp);
    
    void inject(PartnerIntroductionActivity tmp);
    
    void inject(ShipSureActivity tmp);
    
    void inject(PersonalHomeActivity tmp);
    
    void inject(AccountBindActivity tmp);
    
    void inject(ApplyPartnerActivity tmp);
    
    void inject(ChangePwdActivity tmp);
    
    void inject(EditPersonalActivity tmp);
    
    void inject(EditShippngActivity tmp);
    
    void inject(FeedbackActivity tmp);
    
    void inject(SettingActivity tmp);
    
    void inject(ShippngAddressActivity tmp);
    
    void inject(TravelActivity tmp);
    
    void inject(TrendsDetailActivity tmp);
    
    // Each entry is a void method: Dagger fills the passed instance's fields in place and returns
    // nothing, so injection must run on the live activity object.
    void inject(VideoListActivity tmp);
}
