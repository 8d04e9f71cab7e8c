/*
 * Gives each supported screen type a newly built presenter. A caller gets a Builder from
 * builder(), sets an ActivityModule and an AppComponent, and calls build(); a screen is then
 * passed to the inject overload for its own type. Each inject call forwards to the private
 * bindActivity overload with the same parameter type. That overload picks one presenter factory
 * and hands the screen and the new presenter to BaseActivity_MembersInjector.injectPresenter.
 * Every factory builds its presenter around the data manager that the AppComponent returns, and
 * the component never hands the same presenter object to two screens or two calls.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.base.activity.BaseActivity_MembersInjector;
import com.dorbeza.nongbabi.dagger.modules.ActivityModule;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityDetailPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityIndexPresenter;
import com.dorbeza.nongbabi.presenter.CommentPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.InProgressPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.SignUpPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.AddPeoplePresenter;
import com.dorbeza.nongbabi.presenter2.DataPresenter;
import com.dorbeza.nongbabi.presenter2.PublishPresenter;
import com.dorbeza.nongbabi.presenter2.ReleaseEditPresenter;
import com.dorbeza.nongbabi.presenter2.TrendsDetailPresenter;
import com.dorbeza.nongbabi.group.GroupNumberPresenter;
import com.dorbeza.nongbabi.presenter.food.FoodDetailPresenter;
import com.dorbeza.nongbabi.food.FoodOrderPresenter;
import com.dorbeza.nongbabi.presenter.food.FoodPresenter;
import com.dorbeza.nongbabi.presenter.good.GoodBuyPresenter;
import com.dorbeza.nongbabi.presenter.good.GoodDetailPresenter;
import com.dorbeza.nongbabi.home2.GuideListPresenter;
import com.dorbeza.nongbabi.homestay.HomeStayBuyPresenter;
import com.dorbeza.nongbabi.homestay.HomeStayDetailPresenter;
import com.dorbeza.nongbabi.presenter.landscape.LandscapePresenter;
import com.dorbeza.nongbabi.presenter.home.HomePresenter;
import com.dorbeza.nongbabi.presenter.message.NoticePresenter;
import com.dorbeza.nongbabi.presenter.message.ReceivedPresenter;
import com.dorbeza.nongbabi.presenter.mine.BalanceDetailPresenter;
import com.dorbeza.nongbabi.presenter.mine.FansAndAttentionListPresenter;
import com.dorbeza.nongbabi.presenter.mine.MyActivityDetailPresenter;
import com.dorbeza.nongbabi.presenter.mine.OrderPresenter;
import com.dorbeza.nongbabi.mine.RefundPresenter;
import com.dorbeza.nongbabi.presenter.mine.WalletPresenter;
import com.dorbeza.nongbabi.presenter.courier.CourierPresenter;
import com.dorbeza.nongbabi.presenter.courier.FarmerPresenter;
import com.dorbeza.nongbabi.presenter.partner.PartnerActivityMsgInfoPresenter;
import com.dorbeza.nongbabi.presenter.partner.PartnerActivityMsgPresenter;
import com.dorbeza.nongbabi.presenter.courier.PartnerBuyPresenter;
import com.dorbeza.nongbabi.presenter.personal.PersonalHomePresenter;
import com.dorbeza.nongbabi.presenter.search.SearchHistoryPresenter;
import com.dorbeza.nongbabi.presenter3.AddressPresenter;
import com.dorbeza.nongbabi.presenter.setting.ApplyPartnerPresenter;
import com.dorbeza.nongbabi.presenter.setting.BindPresenter;
import com.dorbeza.nongbabi.presenter.setting.ChangePwdPresenter;
import com.dorbeza.nongbabi.presenter.setting.FeedbackPresenter;
import com.dorbeza.nongbabi.presenter.setting.EditPersonalPresenter;
import com.dorbeza.nongbabi.presenter3.TravelListPresenter;
import com.dorbeza.nongbabi.presenter3.UpdatePresenter;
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
import dagger.internal.Preconditions;

/**
 * Holds the two references copied from the Builder and caches no presenter. Injecting the same
 * screen twice therefore yields two distinct presenter objects, each wrapping whatever
 * getDataManager returned at that moment. The compiler picks the bindActivity overload from the
 * argument's declared type, so the pairing of screen and presenter is fixed at compile time, not
 * looked up at run time.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Builder.build refuses to construct the component without this module, so it is never null
     * here. The presenter factories below draw only on appComponent.
     */
    private ActivityModule activityModule;
    /**
     * Supplies the data manager for every presenter constructor. Each factory calls getDataManager
     * on it again rather than keeping a result, so the next presenter receives whatever that
     * method returns at that call.
     */
    private AppComponent appComponent;

    /**
     * Private, so the only way in is Builder.build, which has already checked that both fields are
     * set; initialize therefore never copies a null module or app component.
     */
    private ActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder on each call; both setters must run before build, or build
     * throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each get...Presenter factory follows one pattern: fetch the data manager from appComponent,
     * pass it through Preconditions.checkNotNull, which throws NullPointerException carrying the
     * given message when the value is null, and construct a new presenter around it. A null data
     * manager fails inside the factory, so injectPresenter is never reached for that screen.
     */
    private InProgressPresenter getInProgressPresenter() {
        return new InProgressPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only LandscapeActivity; no other overload calls it.
     */
    private LandscapePresenter getLandscapePresenter() {
        return new LandscapePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only ActivityIndexActivity.
     */
    private ActivityIndexPresenter getActivityIndexPresenter() {
        return new ActivityIndexPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only ActivityDetailActivity.
     */
    private ActivityDetailPresenter getActivityDetailPresenter() {
        return new ActivityDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only SignUpActivity.
     */
    private SignUpPresenter getSignUpPresenter() {
        return new SignUpPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Named getTravelPresenter, but it constructs an AddPeoplePresenter, and its only caller is
     * the AddPeopleActivity overload. TravelActivity gets its presenter from
     * getTravelListPresenter instead.
     */
    private AddPeoplePresenter getTravelPresenter() {
        return new AddPeoplePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Named getFoodIndexPresenter, but it builds a FoodPresenter and serves two screens,
     * FoodIndexActivity and GoodIndexActivity. Because it creates a new object per call, the two
     * screens share the presenter class but never an instance. Changing the type built here
     * changes both screens at once.
     */
    private FoodPresenter getFoodIndexPresenter() {
        return new FoodPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only GoodDetailActivity.
     */
    private GoodDetailPresenter getGoodDetailPresenter() {
        return new GoodDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the food-package CommentPresenter and is written with its full name because the plain
     * name CommentPresenter is imported for a different type, the one getCommentPresenter builds.
     * Both CommentActivity overloads, goods and food, call this one factory.
     */
    private com.dorbeza.nongbabi.presenter.food.CommentPresenter getGoodCommentPresenter() {
        return new com.dorbeza.nongbabi.presenter.food.CommentPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only TrendsDetailActivity.
     */
    private TrendsDetailPresenter getTrendsDetailPresenter() {
        return new TrendsDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only PersonalHomeActivity.
     */
    private PersonalHomePresenter getPersonalHomePresenter() {
        return new PersonalHomePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the FriendsActivity overload, which receives a
     * FansAndAttentionListPresenter from here.
     */
    private FansAndAttentionListPresenter getFansPresenter() {
        return new FansAndAttentionListPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only SearchActivity, which receives a SearchHistoryPresenter.
     */
    private SearchHistoryPresenter getSearchHistoryPresenter() {
        return new SearchHistoryPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ReleaseTrendsActivity is the only screen given a PublishPresenter; the other Release screens
     * take ReleaseEditPresenter from getReleaseEditPresenter.
     */
    private PublishPresenter getPublishPresenter() {
        return new PublishPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the AddTagActivity overload.
     */
    private DataPresenter getDataPresenter() {
        return new DataPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only MyActivityDetailActivity.
     */
    private MyActivityDetailPresenter getMyActivityDetailPresenter() {
        return new MyActivityDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Named getPersonalInfoPresenter, but it builds an EditPersonalPresenter; its only caller is
     * the EditPersonalActivity overload.
     */
    private EditPersonalPresenter getPersonalInfoPresenter() {
        return new EditPersonalPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SettingActivity is the only screen that receives an UpdatePresenter.
     */
    private UpdatePresenter getUpdatePresenter() {
        return new UpdatePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only ReceivedActivity.
     */
    private ReceivedPresenter getReceivedMsgPresenter() {
        return new ReceivedPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only BalanceDetailActivity.
     */
    private BalanceDetailPresenter getBalancePresenter() {
        return new BalanceDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only TravelActivity, which takes a TravelListPresenter rather than the
     * AddPeoplePresenter built by getTravelPresenter.
     */
    private TravelListPresenter getTravelListPresenter() {
        return new TravelListPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The most widely shared factory. ReleaseActivityActivity, ReleaseFoodActivity,
     * ReleaseLandscapeActivity, ReleaseHomeStayActivity and ReleaseGoodActivity all take a new
     * ReleaseEditPresenter from here, so a change to that presenter's constructor reaches all five
     * screens.
     */
    private ReleaseEditPresenter getReleaseEditPresenter() {
        return new ReleaseEditPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only ApplyPartnerActivity.
     */
    private ApplyPartnerPresenter getApplyPartnerPresenter() {
        return new ApplyPartnerPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only PartnerActivityMsgInfoActivity.
     */
    private PartnerActivityMsgInfoPresenter getPartnerActivityMsgInfoPresenter() {
        return new PartnerActivityMsgInfoPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only PartnerActivityMsgActivity.
     */
    private PartnerActivityMsgPresenter getPartnerActivityMsgPresenter() {
        return new PartnerActivityMsgPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Named getBindWeChatPresenter, but it builds a BindPresenter; its only caller is the
     * AccountBindActivity overload.
     */
    private BindPresenter getBindWeChatPresenter() {
        return new BindPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only ChangePwdActivity.
     */
    private ChangePwdPresenter getChangePwdPresenter() {
        return new ChangePwdPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only FeedbackActivity.
     */
    private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only GuideListActivity.
     */
    private GuideListPresenter getGuideListPresenter() {
        return new GuideListPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the CommentPresenter imported from the presenter package, which is a different type
     * from the food-package one built by getGoodCommentPresenter. Only AddActivityCommentActivity
     * receives it.
     */
    private CommentPresenter getCommentPresenter() {
        return new CommentPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only NoticeActivity.
     */
    private NoticePresenter getNoticePresenter() {
        return new NoticePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Written with its full package name, since no import names VideoListPresenter. Only
     * VideoListActivity receives it.
     */
    private com.dorbeza.nongbabi.presenter.trends.VideoListPresenter getVideoListPresenter() {
        return new com.dorbeza.nongbabi.presenter.trends.VideoListPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the MainActivity overload, which receives a HomePresenter.
     */
    private HomePresenter getHomePresenter() {
        return new HomePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the ConversationActivity overload, which receives a GroupNumberPresenter.
     */
    private GroupNumberPresenter getGroupNumberPresenter() {
        return new GroupNumberPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only HomeStayDetailActivity.
     */
    private HomeStayDetailPresenter getHomeStayDetailPresenter() {
        return new HomeStayDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only FoodDetailActivity.
     */
    private FoodDetailPresenter getFoodDetailPresenter() {
        return new FoodDetailPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only HomeStayBuyActivity.
     */
    private HomeStayBuyPresenter getHomeStayBuyPresenter() {
        return new HomeStayBuyPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the FoodBuyActivity overload, which receives a FoodOrderPresenter.
     */
    private FoodOrderPresenter getFoodOrderPresenter() {
        return new FoodOrderPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the OrderDetailActivity overload.
     */
    private OrderPresenter getOrderPresenter() {
        return new OrderPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves only GoodBuyActivity.
     */
    private GoodBuyPresenter getGoodBuyPresenter() {
        return new GoodBuyPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by EditShippngActivity and ShippngAddressActivity, each of which gets its own new
     * AddressPresenter.
     */
    private AddressPresenter getAddressPresenter() {
        return new AddressPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by PartnerIntroductionActivity and PartnerBuyActivity, each of which gets its own new
     * PartnerBuyPresenter.
     */
    private PartnerBuyPresenter getPartnerBuyPresenter() {
        return new PartnerBuyPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is the ShipSureActivity overload, which receives a CourierPresenter.
     */
    private CourierPresenter getCourierPresenter() {
        return new CourierPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by FarmerActivity and AddFarmerActivity; each injection creates a separate
     * FarmerPresenter.
     */
    private FarmerPresenter getFarmerPresenter() {
        return new FarmerPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by MyWalletActivity and WithdrawActivity; each injection creates a separate
     * WalletPresenter.
     */
    private WalletPresenter getWalletPresenter() {
        return new WalletPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only RefundActivity uses it. RefundActivity is among the activitydo screens, while
     * RefundPresenter is imported from the mine package.
     */
    private RefundPresenter getRefundPresenter() {
        return new RefundPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Copies the builder's two references, not the builder itself. Calling a setter on the same
     * Builder after build leaves this component unchanged, and a second build produces a separate
     * component holding the new values.
     */
    private void initialize(Builder builder) {
        this.activityModule = builder.activityModule;
        this.appComponent = builder.appComponent;
    }

    /**
     * Each inject method only delegates to the bindActivity overload whose parameter type matches
     * its own. By Java's overload rules, a screen class with no overload of its own either fails
     * to compile here or, if it extends a listed screen, falls to that screen's overload and
     * presenter.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(InProgressActivity inProgressActivity) {
        bindActivity(inProgressActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(LandscapeActivity landscapeActivity) {
        bindActivity(landscapeActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ActivityIndexActivity activityIndexActivity) {
        bindActivity(activityIndexActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ActivityDetailActivity activityDetailActivity) {
        bindActivity(activityDetailActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(SignUpActivity signUpActivity) {
        bindActivity(signUpActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(AddPeopleActivity addPeopleActivity) {
        bindActivity(addPeopleActivity);
    }

    /**
     * The goods index screen goes through the same factory as the food index screen, so both
     * receive a FoodPresenter.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(GoodIndexActivity goodIndexActivity) {
        bindActivity(goodIndexActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(GoodDetailActivity goodDetailActivity) {
        bindActivity(goodDetailActivity);
    }

    /**
     * Takes the goods CommentActivity. The food CommentActivity is a different class with the same
     * simple name and has its own overload, written with its full package name.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(CommentActivity commentActivity) {
        bindActivity(commentActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(FoodIndexActivity foodIndexActivity) {
        bindActivity(foodIndexActivity);
    }

    /**
     * The two CommentActivity overloads differ only by package; passing the food screen selects
     * this method.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(com.dorbeza.nongbabi.ui.food.activity.CommentActivity commentActivity) {
        bindActivity(commentActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(TrendsDetailActivity trendsDetailActivity) {
        bindActivity(trendsDetailActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(PersonalHomeActivity personalHomeActivity) {
        bindActivity(personalHomeActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(FriendsActivity friendsActivity) {
        bindActivity(friendsActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(SearchActivity searchActivity) {
        bindActivity(searchActivity);
    }

    /**
     * The trends release screen is bound to PublishPresenter, unlike the other release screens
     * below.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReleaseTrendsActivity releaseTrendsActivity) {
        bindActivity(releaseTrendsActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(AddTagActivity addTagActivity) {
        bindActivity(addTagActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(MyActivityDetailActivity myActivityDetailActivity) {
        bindActivity(myActivityDetailActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(EditPersonalActivity editPersonalActivity) {
        bindActivity(editPersonalActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(SettingActivity settingActivity) {
        bindActivity(settingActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReceivedActivity receivedActivity) {
        bindActivity(receivedActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(BalanceDetailActivity balanceDetailActivity) {
        bindActivity(balanceDetailActivity);
    }

    /**
     * TravelActivity's overload calls getTravelListPresenter, not getTravelPresenter.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(TravelActivity travelActivity) {
        bindActivity(travelActivity);
    }

    /**
     * First of the five release screens that share getReleaseEditPresenter.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReleaseActivityActivity releaseActivityActivity) {
        bindActivity(releaseActivityActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ApplyPartnerActivity applyPartnerActivity) {
        bindActivity(applyPartnerActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(PartnerActivityMsgActivity partnerActivityMsgActivity) {
        bindActivity(partnerActivityMsgActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(PartnerActivityMsgInfoActivity partnerActivityMsgInfoActivity) {
        bindActivity(partnerActivityMsgInfoActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(AccountBindActivity accountBindActivity) {
        bindActivity(accountBindActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ChangePwdActivity changePwdActivity) {
        bindActivity(changePwdActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(FeedbackActivity feedbackActivity) {
        bindActivity(feedbackActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(GuideListActivity guideListActivity) {
        bindActivity(guideListActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(AddActivityCommentActivity addActivityCommentActivity) {
        bindActivity(addActivityCommentActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(NoticeActivity noticeActivity) {
        bindActivity(noticeActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(VideoListActivity videoListActivity) {
        bindActivity(videoListActivity);
    }

    /**
     * MainActivity goes through the same path as every other screen; it receives a HomePresenter.
     */
    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(MainActivity mainActivity) {
        bindActivity(mainActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ConversationActivity conversationActivity) {
        bindActivity(conversationActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(HomeStayDetailActivity homeStayDetailActivity) {
        bindActivity(homeStayDetailActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(FoodDetailActivity foodDetailActivity) {
        bindActivity(foodDetailActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(HomeStayBuyActivity homeStayBuyActivity) {
        bindActivity(homeStayBuyActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(FoodBuyActivity foodBuyActivity) {
        bindActivity(foodBuyActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReleaseFoodActivity releaseFoodActivity) {
        bindActivity(releaseFoodActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReleaseLandscapeActivity releaseLandscapeActivity) {
        bindActivity(releaseLandscapeActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(OrderDetailActivity orderDetailActivity) {
        bindActivity(orderDetailActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(GoodBuyActivity goodBuyActivity) {
        bindActivity(goodBuyActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(EditShippngActivity editShippngActivity) {
        bindActivity(editShippngActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ShippngAddressActivity shippngAddressActivity) {
        bindActivity(shippngAddressActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReleaseHomeStayActivity releaseHomeStayActivity) {
        bindActivity(releaseHomeStayActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ReleaseGoodActivity releaseGoodActivity) {
        bindActivity(releaseGoodActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(PartnerIntroductionActivity partnerIntroductionActivity) {
        bindActivity(partnerIntroductionActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(PartnerBuyActivity partnerBuyActivity) {
        bindActivity(partnerBuyActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(ShipSureActivity shipSureActivity) {
        bindActivity(shipSureActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(FarmerActivity farmerActivity) {
        bindActivity(farmerActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(AddFarmerActivity addFarmerActivity) {
        bindActivity(addFarmerActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(MyWalletActivity myWalletActivity) {
        bindActivity(myWalletActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(WithdrawActivity withdrawActivity) {
        bindActivity(withdrawActivity);
    }

    @Override // com.dorbeza.nongbabi.dagger.component.ActivityComponent
    public void inject(RefundActivity refundActivity) {
        bindActivity(refundActivity);
    }

    /**
     * Each bindActivity overload pairs one screen type with exactly one presenter factory and
     * passes both to BaseActivity_MembersInjector.injectPresenter. The screen is returned only so calls can be
     * chained. The inject methods ignore the return value.
     */
    private InProgressActivity bindActivity(InProgressActivity inProgressActivity) {
        // The presenter is built here, at injection time, not in build. A component can therefore
        // exist before the data manager is ready, provided getDataManager returns non-null by the
        // first inject call.
        BaseActivity_MembersInjector.injectPresenter(inProgressActivity, getInProgressPresenter());
        return inProgressActivity;
    }

    /**
     * Same shape as the overload above, with its own factory, getLandscapePresenter.
     */
    private LandscapeActivity bindActivity(LandscapeActivity landscapeActivity) {
        BaseActivity_MembersInjector.injectPresenter(landscapeActivity, getLandscapePresenter());
        return landscapeActivity;
    }

    private ActivityIndexActivity bindActivity(ActivityIndexActivity activityIndexActivity) {
        BaseActivity_MembersInjector.injectPresenter(activityIndexActivity, getActivityIndexPresenter());
        return activityIndexActivity;
    }

    private ActivityDetailActivity bindActivity(ActivityDetailActivity activityDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(activityDetailActivity, getActivityDetailPresenter());
        return activityDetailActivity;
    }

    private SignUpActivity bindActivity(SignUpActivity signUpActivity) {
        BaseActivity_MembersInjector.injectPresenter(signUpActivity, getSignUpPresenter());
        return signUpActivity;
    }

    private AddPeopleActivity bindActivity(AddPeopleActivity addPeopleActivity) {
        // The presenter type here does not follow the screen's name. Changing it means the screen
        // must accept a TravelPresenter's replacement through BaseActivity_MembersInjector.injectPresenter.
        BaseActivity_MembersInjector.injectPresenter(addPeopleActivity, getTravelPresenter());
        return addPeopleActivity;
    }

    /**
     * GoodIndexActivity receives a FoodPresenter from getFoodIndexPresenter, the same factory the
     * FoodIndexActivity overload uses.
     */
    private GoodIndexActivity bindActivity(GoodIndexActivity goodIndexActivity) {
        BaseActivity_MembersInjector.injectPresenter(goodIndexActivity, getFoodIndexPresenter());
        return goodIndexActivity;
    }

    /**
     * GoodDetailActivity has a factory of its own, separate from the food detail one.
     */
    private GoodDetailActivity bindActivity(GoodDetailActivity goodDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(goodDetailActivity, getGoodDetailPresenter());
        return goodDetailActivity;
    }

    /**
     * The goods comment screen receives the food-package CommentPresenter from
     * getGoodCommentPresenter, not the CommentPresenter imported at the top.
     */
    private CommentActivity bindActivity(CommentActivity commentActivity) {
        BaseActivity_MembersInjector.injectPresenter(commentActivity, getGoodCommentPresenter());
        return commentActivity;
    }

    /**
     * Same factory as the goods index. To give only one of these two screens a different
     * presenter, change the factory call in that screen's overload; editing getFoodIndexPresenter
     * would change both screens.
     */
    private FoodIndexActivity bindActivity(FoodIndexActivity foodIndexActivity) {
        BaseActivity_MembersInjector.injectPresenter(foodIndexActivity, getFoodIndexPresenter());
        return foodIndexActivity;
    }

    /**
     * The parameter and return types use the full package name because the plain name
     * CommentActivity already means the goods screen here.
     */
    private com.dorbeza.nongbabi.ui.food.activity.CommentActivity bindActivity(com.dorbeza.nongbabi.ui.food.activity.CommentActivity commentActivity) {
        // The food comment list uses the same comment presenter as the goods one.
        BaseActivity_MembersInjector.injectPresenter(commentActivity, getGoodCommentPresenter());
        return commentActivity;
    }

    /**
     * TrendsDetailActivity receives a TrendsDetailPresenter.
     */
    private TrendsDetailActivity bindActivity(TrendsDetailActivity trendsDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(trendsDetailActivity, getTrendsDetailPresenter());
        return trendsDetailActivity;
    }

    /**
     * PersonalHomeActivity receives a PersonalHomePresenter.
     */
    private PersonalHomeActivity bindActivity(PersonalHomeActivity personalHomeActivity) {
        BaseActivity_MembersInjector.injectPresenter(personalHomeActivity, getPersonalHomePresenter());
        return personalHomeActivity;
    }

    /**
     * FriendsActivity receives a FansAndAttentionListPresenter through getFansPresenter.
     */
    private FriendsActivity bindActivity(FriendsActivity friendsActivity) {
        BaseActivity_MembersInjector.injectPresenter(friendsActivity, getFansPresenter());
        return friendsActivity;
    }

    /**
     * SearchActivity receives a SearchHistoryPresenter.
     */
    private SearchActivity bindActivity(SearchActivity searchActivity) {
        BaseActivity_MembersInjector.injectPresenter(searchActivity, getSearchHistoryPresenter());
        return searchActivity;
    }

    /**
     * Uses getPublishPresenter, while the activity, food, landscape, home-stay and goods release
     * screens use getReleaseEditPresenter.
     */
    private ReleaseTrendsActivity bindActivity(ReleaseTrendsActivity releaseTrendsActivity) {
        BaseActivity_MembersInjector.injectPresenter(releaseTrendsActivity, getPublishPresenter());
        return releaseTrendsActivity;
    }

    /**
     * AddTagActivity receives a DataPresenter.
     */
    private AddTagActivity bindActivity(AddTagActivity addTagActivity) {
        BaseActivity_MembersInjector.injectPresenter(addTagActivity, getDataPresenter());
        return addTagActivity;
    }

    private MyActivityDetailActivity bindActivity(MyActivityDetailActivity myActivityDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(myActivityDetailActivity, getMyActivityDetailPresenter());
        return myActivityDetailActivity;
    }

    /**
     * EditPersonalActivity receives an EditPersonalPresenter through getPersonalInfoPresenter.
     */
    private EditPersonalActivity bindActivity(EditPersonalActivity editPersonalActivity) {
        BaseActivity_MembersInjector.injectPresenter(editPersonalActivity, getPersonalInfoPresenter());
        return editPersonalActivity;
    }

    /**
     * SettingActivity receives an UpdatePresenter.
     */
    private SettingActivity bindActivity(SettingActivity settingActivity) {
        BaseActivity_MembersInjector.injectPresenter(settingActivity, getUpdatePresenter());
        return settingActivity;
    }

    private ReceivedActivity bindActivity(ReceivedActivity receivedActivity) {
        BaseActivity_MembersInjector.injectPresenter(receivedActivity, getReceivedMsgPresenter());
        return receivedActivity;
    }

    private BalanceDetailActivity bindActivity(BalanceDetailActivity balanceDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(balanceDetailActivity, getBalancePresenter());
        return balanceDetailActivity;
    }

    /**
     * TravelActivity receives a TravelListPresenter.
     */
    private TravelActivity bindActivity(TravelActivity travelActivity) {
        BaseActivity_MembersInjector.injectPresenter(travelActivity, getTravelListPresenter());
        return travelActivity;
    }

    /**
     * Worked path: inject(ReleaseActivityActivity) calls this overload. getReleaseEditPresenter
     * then asks appComponent for its data manager, checks it for null and returns a new
     * ReleaseEditPresenter. injectPresenter then gives that presenter to the screen.
     */
    private ReleaseActivityActivity bindActivity(ReleaseActivityActivity releaseActivityActivity) {
        BaseActivity_MembersInjector.injectPresenter(releaseActivityActivity, getReleaseEditPresenter());
        return releaseActivityActivity;
    }

    private ApplyPartnerActivity bindActivity(ApplyPartnerActivity applyPartnerActivity) {
        BaseActivity_MembersInjector.injectPresenter(applyPartnerActivity, getApplyPartnerPresenter());
        return applyPartnerActivity;
    }

    private PartnerActivityMsgActivity bindActivity(PartnerActivityMsgActivity partnerActivityMsgActivity) {
        // PartnerActivityMsgActivity receives PartnerActivityMsgPresenter (the sign-up list);
        // PartnerActivityMsgInfoActivity, below, receives PartnerActivityMsgInfoPresenter.
        BaseActivity_MembersInjector.injectPresenter(partnerActivityMsgActivity, getPartnerActivityMsgPresenter());
        return partnerActivityMsgActivity;
    }

    private PartnerActivityMsgInfoActivity bindActivity(PartnerActivityMsgInfoActivity partnerActivityMsgInfoActivity) {
        BaseActivity_MembersInjector.injectPresenter(partnerActivityMsgInfoActivity, getPartnerActivityMsgInfoPresenter());
        return partnerActivityMsgInfoActivity;
    }

    /**
     * AccountBindActivity receives a BindPresenter through getBindWeChatPresenter.
     */
    private AccountBindActivity bindActivity(AccountBindActivity accountBindActivity) {
        BaseActivity_MembersInjector.injectPresenter(accountBindActivity, getBindWeChatPresenter());
        return accountBindActivity;
    }

    private ChangePwdActivity bindActivity(ChangePwdActivity changePwdActivity) {
        BaseActivity_MembersInjector.injectPresenter(changePwdActivity, getChangePwdPresenter());
        return changePwdActivity;
    }

    private FeedbackActivity bindActivity(FeedbackActivity feedbackActivity) {
        BaseActivity_MembersInjector.injectPresenter(feedbackActivity, getFeedbackPresenter());
        return feedbackActivity;
    }

    private GuideListActivity bindActivity(GuideListActivity guideListActivity) {
        BaseActivity_MembersInjector.injectPresenter(guideListActivity, getGuideListPresenter());
        return guideListActivity;
    }

    /**
     * AddActivityCommentActivity receives the presenter-package CommentPresenter, not the
     * food-package one given to the two CommentActivity screens.
     */
    private AddActivityCommentActivity bindActivity(AddActivityCommentActivity addActivityCommentActivity) {
        BaseActivity_MembersInjector.injectPresenter(addActivityCommentActivity, getCommentPresenter());
        return addActivityCommentActivity;
    }

    private NoticeActivity bindActivity(NoticeActivity noticeActivity) {
        BaseActivity_MembersInjector.injectPresenter(noticeActivity, getNoticePresenter());
        return noticeActivity;
    }

    private VideoListActivity bindActivity(VideoListActivity videoListActivity) {
        BaseActivity_MembersInjector.injectPresenter(videoListActivity, getVideoListPresenter());
        return videoListActivity;
    }

    /**
     * MainActivity receives a HomePresenter.
     */
    private MainActivity bindActivity(MainActivity mainActivity) {
        BaseActivity_MembersInjector.injectPresenter(mainActivity, getHomePresenter());
        return mainActivity;
    }

    /**
     * ConversationActivity receives a GroupNumberPresenter.
     */
    private ConversationActivity bindActivity(ConversationActivity conversationActivity) {
        BaseActivity_MembersInjector.injectPresenter(conversationActivity, getGroupNumberPresenter());
        return conversationActivity;
    }

    private HomeStayDetailActivity bindActivity(HomeStayDetailActivity homeStayDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(homeStayDetailActivity, getHomeStayDetailPresenter());
        return homeStayDetailActivity;
    }

    private FoodDetailActivity bindActivity(FoodDetailActivity foodDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(foodDetailActivity, getFoodDetailPresenter());
        return foodDetailActivity;
    }

    private HomeStayBuyActivity bindActivity(HomeStayBuyActivity homeStayBuyActivity) {
        BaseActivity_MembersInjector.injectPresenter(homeStayBuyActivity, getHomeStayBuyPresenter());
        return homeStayBuyActivity;
    }

    /**
     * FoodBuyActivity receives a FoodOrderPresenter, while the goods and home-stay buy screens
     * each have their own factory.
     */
    private FoodBuyActivity bindActivity(FoodBuyActivity foodBuyActivity) {
        BaseActivity_MembersInjector.injectPresenter(foodBuyActivity, getFoodOrderPresenter());
        return foodBuyActivity;
    }

    /**
     * Second of the release screens sharing getReleaseEditPresenter.
     */
    private ReleaseFoodActivity bindActivity(ReleaseFoodActivity releaseFoodActivity) {
        BaseActivity_MembersInjector.injectPresenter(releaseFoodActivity, getReleaseEditPresenter());
        return releaseFoodActivity;
    }

    /**
     * Third release screen on getReleaseEditPresenter.
     */
    private ReleaseLandscapeActivity bindActivity(ReleaseLandscapeActivity releaseLandscapeActivity) {
        BaseActivity_MembersInjector.injectPresenter(releaseLandscapeActivity, getReleaseEditPresenter());
        return releaseLandscapeActivity;
    }

    private OrderDetailActivity bindActivity(OrderDetailActivity orderDetailActivity) {
        BaseActivity_MembersInjector.injectPresenter(orderDetailActivity, getOrderPresenter());
        return orderDetailActivity;
    }

    private GoodBuyActivity bindActivity(GoodBuyActivity goodBuyActivity) {
        BaseActivity_MembersInjector.injectPresenter(goodBuyActivity, getGoodBuyPresenter());
        return goodBuyActivity;
    }

    /**
     * Both shipping-address screens take an AddressPresenter, as separate instances.
     */
    private EditShippngActivity bindActivity(EditShippngActivity editShippngActivity) {
        BaseActivity_MembersInjector.injectPresenter(editShippngActivity, getAddressPresenter());
        return editShippngActivity;
    }

    /**
     * Same factory as EditShippngActivity above.
     */
    private ShippngAddressActivity bindActivity(ShippngAddressActivity shippngAddressActivity) {
        BaseActivity_MembersInjector.injectPresenter(shippngAddressActivity, getAddressPresenter());
        return shippngAddressActivity;
    }

    /**
     * Fourth release screen on getReleaseEditPresenter.
     */
    private ReleaseHomeStayActivity bindActivity(ReleaseHomeStayActivity releaseHomeStayActivity) {
        BaseActivity_MembersInjector.injectPresenter(releaseHomeStayActivity, getReleaseEditPresenter());
        return releaseHomeStayActivity;
    }

    /**
     * Fifth release screen on getReleaseEditPresenter; changing that factory changes this screen
     * and the four others.
     */
    private ReleaseGoodActivity bindActivity(ReleaseGoodActivity releaseGoodActivity) {
        BaseActivity_MembersInjector.injectPresenter(releaseGoodActivity, getReleaseEditPresenter());
        return releaseGoodActivity;
    }

    /**
     * PartnerIntroductionActivity takes the same presenter type as PartnerBuyActivity below, a
     * PartnerBuyPresenter.
     */
    private PartnerIntroductionActivity bindActivity(PartnerIntroductionActivity partnerIntroductionActivity) {
        BaseActivity_MembersInjector.injectPresenter(partnerIntroductionActivity, getPartnerBuyPresenter());
        return partnerIntroductionActivity;
    }

    private PartnerBuyActivity bindActivity(PartnerBuyActivity partnerBuyActivity) {
        BaseActivity_MembersInjector.injectPresenter(partnerBuyActivity, getPartnerBuyPresenter());
        return partnerBuyActivity;
    }

    /**
     * ShipSureActivity receives a CourierPresenter.
     */
    private ShipSureActivity bindActivity(ShipSureActivity shipSureActivity) {
        BaseActivity_MembersInjector.injectPresenter(shipSureActivity, getCourierPresenter());
        return shipSureActivity;
    }

    /**
     * FarmerActivity and AddFarmerActivity below both use getFarmerPresenter.
     */
    private FarmerActivity bindActivity(FarmerActivity farmerActivity) {
        BaseActivity_MembersInjector.injectPresenter(farmerActivity, getFarmerPresenter());
        return farmerActivity;
    }

    private AddFarmerActivity bindActivity(AddFarmerActivity addFarmerActivity) {
        BaseActivity_MembersInjector.injectPresenter(addFarmerActivity, getFarmerPresenter());
        return addFarmerActivity;
    }

    /**
     * MyWalletActivity and WithdrawActivity below both use getWalletPresenter, each receiving its
     * own instance.
     */
    private MyWalletActivity bindActivity(MyWalletActivity myWalletActivity) {
        BaseActivity_MembersInjector.injectPresenter(myWalletActivity, getWalletPresenter());
        return myWalletActivity;
    }

    private WithdrawActivity bindActivity(WithdrawActivity withdrawActivity) {
        BaseActivity_MembersInjector.injectPresenter(withdrawActivity, getWalletPresenter());
        return withdrawActivity;
    }

    /**
     * RefundActivity is the only caller of getRefundPresenter.
     */
    private RefundActivity bindActivity(RefundActivity refundActivity) {
        BaseActivity_MembersInjector.injectPresenter(refundActivity, getRefundPresenter());
        return refundActivity;
    }

    /**
     * Collects the two required dependencies. Its constructor is private, so builder() is the only
     * way to obtain one. The setters return this for chaining, for example
     * builder().setActivityModule(m).setAppComponent(c).build(), and the two setters may be called
     * in either order.
     */
    public static final class Builder {
        /**
         * Null until setActivityModule succeeds; build checks it first.
         */
        private ActivityModule activityModule;
        /**
         * Null until setAppComponent succeeds; build checks it second.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks activityModule before appComponent, so with neither set the exception names
         * ActivityModule. Worked case: module set but app component missing takes the last branch
         * and throws IllegalStateException with the message
         * "com.dorbeza.nongbabi.dagger.modules.AppComponent must be set" built from
         * getCanonicalName. Only when both are present is a component constructed.
         */
        public ActivityComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new ActivityComponentImpl(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder setActivityModule(ActivityModule activityModule) {
            // Rejects null at once with NullPointerException, so build's null check for the module
            // can fail only when this setter was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Likewise rejects null immediately, and calling it again overwrites the earlier app
            // component for any later build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
