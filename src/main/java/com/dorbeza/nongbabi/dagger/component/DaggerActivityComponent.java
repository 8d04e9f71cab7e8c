/*
 * Builds an activity-level injector that gives each supported screen a newly made presenter. A
 * Builder collects an ActivityModule and an ApplicationComponent and will not build until both are
 * set, and the component then copies them in. Each public inject method passes its screen to the
 * private injectMembers overload of the same type, which calls the matching create method. That
 * method asks the application component for its DataManager, rejects a null result and passes it
 * to the presenter constructor. The finished presenter goes to the screen through
 * BaseRootActivity_MembersInjector.injectPresenter, so control runs inject, injectMembers, create,
 * getDataManager.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.base.activity.BaseRootActivity_MembersInjector;
import com.dorbeza.nongbabi.dagger.module.ActivityModule;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityDetailPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityIndexPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.AddPeoplePresenter;
import com.dorbeza.nongbabi.presenter.activitydo.InProgressPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.SignUpPresenter;
import com.dorbeza.nongbabi.presenter.apply.AddTagPresenter;
import com.dorbeza.nongbabi.presenter.apply.ApplyTrendsPresenter;
import com.dorbeza.nongbabi.presenter.apply.ReleaseActivityPresenter;
import com.dorbeza.nongbabi.presenter.apply.TrendsDetailPresenter;
import com.dorbeza.nongbabi.presenter.food.CommentPresenter;
import com.dorbeza.nongbabi.presenter.food.FoodDetailPresenter;
import com.dorbeza.nongbabi.presenter.food.FoodPresenter;
import com.dorbeza.nongbabi.presenter.home.GuideListPresenter;
import com.dorbeza.nongbabi.presenter.landscape.LandScapePresenter;
import com.dorbeza.nongbabi.presenter.message.NoticePresenter;
import com.dorbeza.nongbabi.presenter.message.ReceivedPresenter;
import com.dorbeza.nongbabi.presenter.mine.BalanceDetailPresenter;
import com.dorbeza.nongbabi.presenter.mine.FansAndAttentionListPresenter;
import com.dorbeza.nongbabi.presenter.mine.MyActivityDetailPresenter;
import com.dorbeza.nongbabi.presenter.partner.PartnerActivityMsgInfoPresenter;
import com.dorbeza.nongbabi.presenter.partner.PartnerActivityMsgPresenter;
import com.dorbeza.nongbabi.presenter.personal.PersonalHomePresenter;
import com.dorbeza.nongbabi.presenter.search.SearchHistoryPresenter;
import com.dorbeza.nongbabi.presenter.setting.ApplyPartnerPresenter;
import com.dorbeza.nongbabi.presenter.setting.BindPresenter;
import com.dorbeza.nongbabi.presenter.setting.ChangePwdPresenter;
import com.dorbeza.nongbabi.presenter.setting.EditPersonalPresenter;
import com.dorbeza.nongbabi.presenter.setting.FeedbackPresenter;
import com.dorbeza.nongbabi.presenter.setting.SettingPresenter;
import com.dorbeza.nongbabi.presenter.setting.TravelPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityIndexActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.InProgressActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.SignUpActivity;
import com.dorbeza.nongbabi.ui.apply.activity.AddTagActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseTrendsActivity;
import com.dorbeza.nongbabi.ui.apply.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodIndexActivity;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.message.activity.NoticeActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;
import com.dorbeza.nongbabi.ui.mine.activity.BalanceDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.FriendsActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityDetailActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgInfoActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;
import com.dorbeza.nongbabi.ui.setting.activity.AccountBindActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ApplyPartnerActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ChangePwdActivity;
import com.dorbeza.nongbabi.ui.setting.activity.EditPersonalActivity;
import com.dorbeza.nongbabi.ui.setting.activity.FeedbackActivity;
import com.dorbeza.nongbabi.ui.setting.activity.SettingActivity;
import com.dorbeza.nongbabi.ui.setting.activity.TravelActivity;

import dagger.internal.Preconditions;

/**
 * Nothing is cached: every inject call builds a new presenter and makes a new getDataManager call,
 * so two injections of the same screen, or of two screens, never share a presenter instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Taken from the builder in initialize; build() throws unless it was set, so it is non-null
     * for the life of any built component.
     */
    private ActivityModule activityModule;
    /**
     * Read inside every create method instead of keeping a DataManager field, so each presenter
     * gets whatever getDataManager returns at the moment its screen is injected.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so the only route to an instance is Builder.build(), which has already checked that
     * both dependencies are present before this runs.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A fresh builder starts with both dependencies null; callers must set activityModule and
     * applicationComponent, in either order, before calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * checkNotNull throws a NullPointerException carrying the given message when getDataManager
     * returns null, so a presenter is never built with a null DataManager; every create method
     * below repeats this same guard.
     */
    private InProgressPresenter createInProgressPresenter() {
        return new InProgressPresenter(Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Paired with LandscapeActivity in injectMembers; the presenter and screen names differ in
     * capitalisation, so a text search for one spelling misses the other.
     */
    private LandScapePresenter createLandScapePresenter(){
        return new LandScapePresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Gives ActivityIndexActivity a new presenter on each call; if this presenter's constructor
     * gains a parameter, this call must be changed to supply it.
     */
    private ActivityIndexPresenter createActivityIndexPresenter(){
        return new ActivityIndexPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Like every presenter here, ActivityDetailPresenter is constructed with the DataManager as
     * its single argument and nothing else.
     */
    private ActivityDetailPresenter createActivityDetailPresenter(){
        return new ActivityDetailPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by the SignUpActivity injectMembers overload; each screen instance injected gets its
     * own SignUpPresenter.
     */
    private SignUpPresenter createSignUpPresenter(){
        return new SignUpPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Paired with AddPeopleActivity; the DataManager passes the same null check as everywhere else
     * in this class.
     */
    private AddPeoplePresenter createAddPeoplePresenter(){
        return new AddPeoplePresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves FoodIndexActivity, whose name does not match this presenter's; find the pairing in
     * injectMembers, not by name.
     */
    private FoodPresenter createFoodPresenter(){
        return new FoodPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves FoodDetailActivity; creating it costs one getDataManager call per injection.
     */
    private FoodDetailPresenter createFoodDetailPresenter(){
        return new FoodDetailPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves CommentActivity.
     */
    private CommentPresenter createCommentPresenter(){
        return new CommentPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves TrendsDetailActivity, which is a different screen from ReleaseTrendsActivity even
     * though both sit in the apply package.
     */
    private TrendsDetailPresenter createTrendsDetailPresenter(){
        return new TrendsDetailPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves PersonalHomeActivity.
     */
    private PersonalHomePresenter createPersonalHomePresenter(){
        return new PersonalHomePresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves FriendsActivity; the names do not line up, so a change to this presenter affects the
     * friends screen.
     */
    private FansAndAttentionListPresenter createFansAndAttentionListPresenter(){
        return new FansAndAttentionListPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves SearchActivity, not a screen named after search history.
     */
    private SearchHistoryPresenter createSearchHistoryPresenter(){
        return new SearchHistoryPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ReleaseTrendsActivity; the presenter is named for applying trends while the screen is
     * named for releasing them.
     */
    private ApplyTrendsPresenter createApplyTrendsPresenter(){
        return new ApplyTrendsPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves AddTagActivity.
     */
    private AddTagPresenter createAddTagPresenter(){
        return new AddTagPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves MyActivityDetailActivity, which is a different screen from ActivityDetailActivity and
     * has its own presenter type.
     */
    private MyActivityDetailPresenter createMyActivityDetailPresenter(){
        return new MyActivityDetailPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves EditPersonalActivity.
     */
    private EditPersonalPresenter createEditPersonalPresenter(){
        return new EditPersonalPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves SettingActivity.
     */
    private SettingPresenter createSettingPresenter(){
        return new SettingPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ReceivedActivity.
     */
    private ReceivedPresenter createReceivedPresenter(){
        return new ReceivedPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves BalanceDetailActivity.
     */
    private BalanceDetailPresenter createBalanceDetailPresenter(){
        return new BalanceDetailPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves TravelActivity.
     */
    private TravelPresenter createTravelPresenter(){
        return new TravelPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ReleaseActivityActivity.
     */
    private ReleaseActivityPresenter createReleaseActivityPresenter(){
        return new ReleaseActivityPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves ApplyPartnerActivity.
     */
    private ApplyPartnerPresenter createApplyPartnerPresenter(){
        return new ApplyPartnerPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves PartnerActivityMsgActivity.
     */
    private PartnerActivityMsgPresenter createPartnerActivityMsgPresenter(){
        return new PartnerActivityMsgPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves PartnerActivityMsgInfoActivity, which has its own presenter type apart from the
     * message list screen above.
     */
    private PartnerActivityMsgInfoPresenter createPartnerActivityMsgInfoPresenter(){
        return new PartnerActivityMsgInfoPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves AccountBindActivity; the presenter name is shorter than the screen name, so look up
     * the pairing in injectMembers.
     */
    private BindPresenter createBindPresenter(){
        return new BindPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Serves ChangePwdActivity.
     */
    private ChangePwdPresenter createChangePwdPresenter(){
        return new ChangePwdPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Serves FeedbackActivity.
     */
    private FeedbackPresenter createFeedbackPresenter(){
        return new FeedbackPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves GuideListActivity.
     */
    private GuideListPresenter createGuideListPresenter(){
        return new GuideListPresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves NoticeActivity.
     */
    private NoticePresenter createNoticePresenter(){
        return new NoticePresenter(Preconditions.checkNotNull(applicationComponent.getDataManager(),"Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Copies both references out of the builder, so the component keeps no link to it; setter
     * calls made on the same builder after build() do not change a component that already exists.
     */
    private void initialize(Builder builder) {
        this.activityModule = builder.activityModule;
        this.applicationComponent = builder.applicationComponent;
    }

    /**
     * Collects the two required dependencies; each setter returns this so that calls can be
     * chained before build().
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * activityModule is checked before applicationComponent, so when neither is set the
         * exception names ActivityModule. Nothing stops build() from being called again, and each
         * call returns a separate component.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * checkNotNull throws at once on null, so the IllegalStateException in build() can only
         * mean that this setter was never called.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Like activityModule(), a null argument fails here with a NullPointerException instead of
         * later in build().
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Each inject overload is chosen by the static type of its argument and forwards to the
     * injectMembers overload of the same type; the activity that injectMembers returns is
     * discarded.
     */
    @Override
    public void inject(InProgressActivity inProgressActivity) {
        injectMembers(inProgressActivity);
    }

    /**
     * LandscapeActivity is matched to LandScapePresenter inside its injectMembers overload.
     */
    @Override
    public void inject(LandscapeActivity landscapeActivity) {
        injectMembers(landscapeActivity);
    }

    @Override
    public void inject(ActivityIndexActivity activityIndexActivity) {
        injectMembers(activityIndexActivity);
    }

    @Override
    public void inject(ActivityDetailActivity activityDetailActivity) {
        injectMembers(activityDetailActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
        injectMembers(signUpActivity);
    }

    @Override
    public void inject(AddPeopleActivity addPeopleActivity) {
        injectMembers(addPeopleActivity);
    }

    /**
     * FoodIndexActivity ends up with a FoodPresenter, the pairing being set in its injectMembers
     * overload.
     */
    @Override
    public void inject(FoodIndexActivity foodIndexActivity) {
        injectMembers(foodIndexActivity);
    }

    @Override
    public void inject(FoodDetailActivity foodDetailActivity) {
        injectMembers(foodDetailActivity);
    }

    @Override
    public void inject(CommentActivity commentActivity) {
        injectMembers(commentActivity);
    }

    @Override
    public void inject(TrendsDetailActivity trendsDetailActivity) {
        injectMembers(trendsDetailActivity);
    }

    @Override
    public void inject(PersonalHomeActivity personalHomeActivity) {
        injectMembers(personalHomeActivity);
    }

    /**
     * FriendsActivity ends up with a FansAndAttentionListPresenter.
     */
    @Override
    public void inject(FriendsActivity friendsActivity) {
        injectMembers(friendsActivity);
    }

    /**
     * SearchActivity ends up with a SearchHistoryPresenter.
     */
    @Override
    public void inject(SearchActivity searchActivity) {
        injectMembers(searchActivity);
    }

    /**
     * ReleaseTrendsActivity ends up with an ApplyTrendsPresenter.
     */
    @Override
    public void inject(ReleaseTrendsActivity releaseTrendsActivity) {
        injectMembers(releaseTrendsActivity);
    }

    @Override
    public void inject(AddTagActivity addTagActivity) {
        injectMembers(addTagActivity);
    }

    @Override
    public void inject(MyActivityDetailActivity myActivityDetailActivity) {
        injectMembers(myActivityDetailActivity);
    }

    /**
     * The parameter is named personalActivity but has type EditPersonalActivity, so it resolves to
     * the overload that calls createEditPersonalPresenter.
     */
    @Override
    public void inject(EditPersonalActivity personalActivity) {
        injectMembers(personalActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectMembers(settingActivity);
    }

    @Override
    public void inject(ReceivedActivity receivedActivity) {
        injectMembers(receivedActivity);
    }

    @Override
    public void inject(BalanceDetailActivity balanceDetailActivity) {
        injectMembers(balanceDetailActivity);
    }

    @Override
    public void inject(TravelActivity travelActivity) {
        injectMembers(travelActivity);
    }

    @Override
    public void inject(ReleaseActivityActivity releaseActivityActivity) {
        injectMembers(releaseActivityActivity);
    }

    @Override
    public void inject(ApplyPartnerActivity applyPartnerActivity) {
        injectMembers(applyPartnerActivity);
    }

    /**
     * The parameter name messageActivity does not affect dispatch; the type
     * PartnerActivityMsgActivity selects createPartnerActivityMsgPresenter.
     */
    @Override
    public void inject(PartnerActivityMsgActivity messageActivity) {
        injectMembers(messageActivity);
    }

    @Override
    public void inject(PartnerActivityMsgInfoActivity messageInfoActivity) {
        injectMembers(messageInfoActivity);
    }

    /**
     * AccountBindActivity ends up with a BindPresenter.
     */
    @Override
    public void inject(AccountBindActivity accountBindActivity) {
        injectMembers(accountBindActivity);
    }

    @Override
    public void inject(ChangePwdActivity changePwdActivity) {
        injectMembers(changePwdActivity);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectMembers(feedbackActivity);
    }

    @Override
    public void inject(GuideListActivity guideListActivity) {
        injectMembers(guideListActivity);
    }

    @Override
    public void inject(NoticeActivity noticeActivity) {
        // Every screen that has an inject method here also has a matching injectMembers overload
        // below; adding a screen needs both.
        injectMembers(noticeActivity);
    }

    /**
     * Builds the presenter first and then passes the screen and that presenter to
     * BaseRootActivity_MembersInjector.injectPresenter. If getDataManager returns null, the
     * NullPointerException comes from the create call before the screen is touched.
     */
    private InProgressActivity injectMembers(InProgressActivity inProgressActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(inProgressActivity, createInProgressPresenter());
        return inProgressActivity;
    }

    /**
     * Same steps as the overload above, using createLandScapePresenter.
     */
    private LandscapeActivity injectMembers(LandscapeActivity landscapeActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(landscapeActivity, createLandScapePresenter());
        return landscapeActivity;
    }

    private ActivityIndexActivity injectMembers(ActivityIndexActivity activityIndexActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(activityIndexActivity,createActivityIndexPresenter());
        return activityIndexActivity;
    }

    private ActivityDetailActivity injectMembers(ActivityDetailActivity activityDetailActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(activityDetailActivity,createActivityDetailPresenter());
        return activityDetailActivity;
    }

    private SignUpActivity injectMembers(SignUpActivity signUpActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(signUpActivity,createSignUpPresenter());
        return signUpActivity;
    }

    private AddPeopleActivity injectMembers(AddPeopleActivity addPeopleActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(addPeopleActivity, createAddPeoplePresenter());
        return addPeopleActivity;
    }

    /**
     * Uses createFoodPresenter, the one factory here whose name does not start with the screen
     * name FoodIndex.
     */
    private FoodIndexActivity injectMembers(FoodIndexActivity foodIndexActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(foodIndexActivity, createFoodPresenter());
        return foodIndexActivity;
    }

    private FoodDetailActivity injectMembers(FoodDetailActivity foodDetailActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(foodDetailActivity, createFoodDetailPresenter());
        return foodDetailActivity;
    }

    private CommentActivity injectMembers(CommentActivity commentActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(commentActivity, createCommentPresenter());
        return commentActivity;
    }

    private TrendsDetailActivity injectMembers(TrendsDetailActivity trendsDetailActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(trendsDetailActivity, createTrendsDetailPresenter());
        return trendsDetailActivity;
    }

    private PersonalHomeActivity injectMembers(PersonalHomeActivity personalHomeActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(personalHomeActivity, createPersonalHomePresenter());
        return personalHomeActivity;
    }

    /**
     * Uses createFansAndAttentionListPresenter for the friends screen.
     */
    private FriendsActivity injectMembers(FriendsActivity friendsActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(friendsActivity, createFansAndAttentionListPresenter());
        return friendsActivity;
    }

    /**
     * Uses createSearchHistoryPresenter for the search screen.
     */
    private SearchActivity injectMembers(SearchActivity searchActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(searchActivity, createSearchHistoryPresenter());
        return searchActivity;
    }

    /**
     * Uses createApplyTrendsPresenter for the release-trends screen.
     */
    private ReleaseTrendsActivity injectMembers(ReleaseTrendsActivity releaseTrendsActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(releaseTrendsActivity, createApplyTrendsPresenter());
        return releaseTrendsActivity;
    }

    private AddTagActivity injectMembers(AddTagActivity addTagActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(addTagActivity, createAddTagPresenter());
        return addTagActivity;
    }

    /**
     * Kept apart from the ActivityDetailActivity overload because the two screen types differ,
     * even though their names are alike.
     */
    private MyActivityDetailActivity injectMembers(MyActivityDetailActivity myActivityDetailActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(myActivityDetailActivity, createMyActivityDetailPresenter());
        return myActivityDetailActivity;
    }

    private EditPersonalActivity injectMembers(EditPersonalActivity editPersonalActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(editPersonalActivity, createEditPersonalPresenter());
        return editPersonalActivity;
    }

    private SettingActivity injectMembers(SettingActivity settingActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(settingActivity, createSettingPresenter());
        return settingActivity;
    }

    private ReceivedActivity injectMembers(ReceivedActivity receivedActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(receivedActivity, createReceivedPresenter());
        return receivedActivity;
    }

    private BalanceDetailActivity injectMembers(BalanceDetailActivity balanceDetailActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(balanceDetailActivity, createBalanceDetailPresenter());
        return balanceDetailActivity;
    }

    private TravelActivity injectMembers(TravelActivity travelActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(travelActivity, createTravelPresenter());
        return travelActivity;
    }

    private ReleaseActivityActivity injectMembers(ReleaseActivityActivity releaseActivityActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(releaseActivityActivity, createReleaseActivityPresenter());
        return releaseActivityActivity;
    }

    private ApplyPartnerActivity injectMembers(ApplyPartnerActivity applyPartnerActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(applyPartnerActivity, createApplyPartnerPresenter());
        return applyPartnerActivity;
    }

    /**
     * The parameter name messageActivity is local to this overload; the type alone decides which
     * presenter is made.
     */
    private PartnerActivityMsgActivity injectMembers(PartnerActivityMsgActivity messageActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(messageActivity, createPartnerActivityMsgPresenter());
        return messageActivity;
    }

    private PartnerActivityMsgInfoActivity injectMembers(PartnerActivityMsgInfoActivity messageInfoActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(messageInfoActivity, createPartnerActivityMsgInfoPresenter());
        return messageInfoActivity;
    }

    /**
     * Uses createBindPresenter for the account-binding screen.
     */
    private AccountBindActivity injectMembers(AccountBindActivity accountBindActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(accountBindActivity, createBindPresenter());
        return accountBindActivity;
    }


    /**
     * Uses createChangePwdPresenter; a new presenter is made each time this screen is injected.
     */
    private ChangePwdActivity injectMembers(ChangePwdActivity changePwdActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(changePwdActivity, createChangePwdPresenter());
        return changePwdActivity;
    }

    private FeedbackActivity injectMembers(FeedbackActivity feedbackActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(feedbackActivity,createFeedbackPresenter());
        return feedbackActivity;
    }

    private GuideListActivity injectMembers(GuideListActivity guideListActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(guideListActivity, createGuideListPresenter());
        return guideListActivity;
    }

    /**
     * Last overload; NoticeActivity gets a new NoticePresenter in the same way as every other
     * screen here.
     */
    private NoticeActivity injectMembers(NoticeActivity noticeActivity) {
        BaseRootActivity_MembersInjector.injectPresenter(noticeActivity, createNoticePresenter());
        return noticeActivity;
    }
}
