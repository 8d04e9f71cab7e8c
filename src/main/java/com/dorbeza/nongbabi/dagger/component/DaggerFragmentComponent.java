/*
 * Supplies each supported fragment with a freshly built presenter. Every presenter here is
 * constructed from the DataManager that the AppComponent exposes, and FragmentModule plays no part
 * in that. A caller obtains a Builder, sets both the FragmentModule and the AppComponent, calls
 * build(), and then calls inject with a fragment. Each public inject overload forwards to a
 * private injectX helper, which calls a provideX factory and passes the fragment and the new
 * presenter to PresenterInjector.injectPresenter. The component keeps no presenter between calls,
 * so every injection creates a new presenter object.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.base.fragment.PresenterInjector;
import com.dorbeza.nongbabi.dagger.modules.FragmentModule;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityIndexPresenter;
import com.dorbeza.nongbabi.presenter.activitydo.ActivitylabelPresenter;
import com.dorbeza.nongbabi.presenter.food.FoodPresenter;
import com.dorbeza.nongbabi.home2.HomePresenter;
import com.dorbeza.nongbabi.presenter.landscape.LandscapePresenter;
import com.dorbeza.nongbabi.presenter.login.LoginPresenter;
import com.dorbeza.nongbabi.presenter.login.RegisterPresenter;
import com.dorbeza.nongbabi.presenter.login.ResetPasswordPresenter;
import com.dorbeza.nongbabi.presenter.message.MessagePresenter;
import com.dorbeza.nongbabi.presenter.mine.MinePresenter;
import com.dorbeza.nongbabi.presenter.mine.MyActivityPresenter;
import com.dorbeza.nongbabi.presenter.mine.MyCollectionPresenter;
import com.dorbeza.nongbabi.mine.MyLikePresenter;
import com.dorbeza.nongbabi.presenter.mine.OrderPresenter;
import com.dorbeza.nongbabi.presenter.mine.TeamPresenter;
import com.dorbeza.nongbabi.presenter.partner.PartnerMyActivityPresenter;
import com.dorbeza.nongbabi.presenter.courier.PartnerOrderPresenter;
import com.dorbeza.nongbabi.presenter.personal.PersonalHomePresenter;
import com.dorbeza.nongbabi.presenter.search.SearchResultPresenter;
import com.dorbeza.nongbabi.presenter.setting.ChangeMobilePresenter;
import com.dorbeza.nongbabi.presenter.trip.TripPresenter;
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

import dagger.internal.Preconditions;

/**
 * Implements each inject overload declared by FragmentComponent. Instances are created only
 * through Builder, because the constructor is private.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Required by the Builder and copied in at construction, but no provide method here reads it;
   * every presenter comes from appComponent.
   */
  private FragmentModule fragmentModule;

  /**
   * Holds the only source of dependencies that the provide methods use. getDataManager() is called
   * again on each provide call, and its result is not stored here.
   */
  private AppComponent appComponent;

  /**
   * Reached only from Builder.build(), which has already thrown if either builder field was still
   * null. So both fields are non-null once initialize returns.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. The Builder constructor is private, so this is the
   * only way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call constructs a new HomePresenter. Both HomeFragment and HomeScrollFragment use this
   * method, so the two fragments get separate instances. If getDataManager() returns null,
   * checkNotNull throws a NullPointerException carrying the message shown, and no presenter is
   * built.
   */
  private HomePresenter provideHomeDependency() {
    return new HomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the RegisterPresenter used by RegisterFragment.
   */
  private RegisterPresenter provideRegisterDependency() {
    // Like every provide method here, it fails with a NullPointerException before construction if
    // the AppComponent hands back a null DataManager.
    return new RegisterPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by both LoginFragment and BindMobileFragment. Each injection builds its own
   * LoginPresenter, so the two screens never share one instance through this component.
   */
  private LoginPresenter provideLoginDependency() {
    return new LoginPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for ForgetPwdFragment; the presenter type here is ResetPasswordPresenter.
   */
  private ResetPasswordPresenter provideForgetPwdDependency() {
    return new ResetPasswordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private LandscapePresenter provideLandscapeDependency() {
    return new LandscapePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ActivityIndexPresenter provideActivityScrollDependency() {
    return new ActivityIndexPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the FoodPresenter injected into GoodScrollFragment.
   */
  private FoodPresenter provideGoodDependency() {
    return new FoodPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for ActivityLabelScrollFragment.
   */
  private ActivitylabelPresenter provideActivityLabelDependency() {
    return new ActivitylabelPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the TripPresenter for TripScrollFragment. provideRecommendDependency builds the same
   * type the same way.
   */
  private TripPresenter provideTripDependency() {
    return new TripPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by MineFragment and MineScrollFragment, and each call returns a separate MinePresenter.
   */
  private MinePresenter provideMineDependency() {
    return new MinePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the PersonalHomePresenter injected into PersonalScrollFragment.
   */
  private PersonalHomePresenter providePersonalDependency() {
    return new PersonalHomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchResultPresenter provideSearchDependency() {
    return new SearchResultPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyActivityPresenter provideMyActivityDependency() {
    return new MyActivityPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessagePresenter provideMsgDependency() {
    return new MessagePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter injected into PartnerMyActivityFragment.
   */
  private PartnerMyActivityPresenter providePartnerActivityDependency() {
    return new PartnerMyActivityPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by both VerifyOldMobileFragment and BindNewMobileFragment. Each one receives a separate
   * ChangeMobilePresenter, so any state one presenter holds is not seen by the other through this
   * component.
   */
  private ChangeMobilePresenter provideMobileDependency() {
    return new ChangeMobilePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies HistoryScrollFragment, so the history screen is driven by a MyLikePresenter.
   */
  private MyLikePresenter provideHistoryDependency() {
    return new MyLikePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies CollectionScrollFragment with its MyCollectionPresenter.
   */
  private MyCollectionPresenter provideCollectionDependency() {
    return new MyCollectionPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the same TripPresenter type as provideTripDependency, and is used only for
   * RecommendScrollFragment. That screen therefore gets a TripPresenter of its own.
   */
  private TripPresenter provideRecommendDependency() {
    return new TripPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderPresenter provideOrderDependency() {
    return new OrderPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TeamPresenter provideTeamDependency() {
    return new TeamPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the PartnerOrderPresenter for PartnerOrderFragment. This is the last provide method,
   * and like the others it creates a fresh instance on every call.
   */
  private PartnerOrderPresenter providePartnerOrderDependency() {
    return new PartnerOrderPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies references out of the builder. Builder setters called after build() therefore do not
   * change a component that has already been built.
   */
  private void initialize(final Builder builder) {
    this.fragmentModule = builder.fragmentModule;
    this.appComponent = builder.appComponent;
  }

  /**
   * Every public inject overload follows this pattern: it delegates to a private injectX helper
   * and ignores the fragment that the helper returns.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHome(homeFragment);
  }

  @Override
  public void inject(HomeScrollFragment homeScrollFragment) {
    injectHomeScroll(homeScrollFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    injectRegister(registerFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLogin(loginFragment);
  }

  @Override
  public void inject(ForgetPwdFragment forgetPwdFragment) {
    injectForgetPwd(forgetPwdFragment);
  }

  @Override
  public void inject(LandscapeScrollFragment landscapeScrollFragment) {
    // The method names differ here: LandscapeScrollFragment is routed to injectLandscape, which
    // uses provideLandscapeDependency.
    injectLandscape(landscapeScrollFragment);
  }

  @Override
  public void inject(ActivityScrollFragment activityScrollFragment) {
    // ActivityScrollFragment is routed to injectActivity, which uses ActivityIndexPresenter.
    injectActivity(activityScrollFragment);
  }

  @Override
  public void inject(GoodScrollFragment goodScrollFragment) {
    injectGood(goodScrollFragment);
  }

  @Override
  public void inject(ActivityLabelScrollFragment activityLabelScrollFragment) {
    injectActivityLabel(activityLabelScrollFragment);
  }

  @Override
  public void inject(TripScrollFragment tripScrollFragment) {
    injectTrip(tripScrollFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMine(mineFragment);
  }

  @Override
  public void inject(PersonalScrollFragment personalScrollFragment) {
    injectPersonal(personalScrollFragment);
  }

  @Override
  public void inject(SearchScrollFragment searchScrollFragment) {
    injectSearch(searchScrollFragment);
  }

  @Override
  public void inject(MyActivityScrollFragment myActivityScrollFragment) {
    injectMyActivity(myActivityScrollFragment);
  }

  @Override
  public void inject(BindMobileFragment bindMobileFragment) {
    // BindMobileFragment is routed to injectBindMobile, which reuses the login presenter factory.
    injectBindMobile(bindMobileFragment);
  }

  @Override
  public void inject(MsgFragment msgFragment) {
    injectMsg(msgFragment);
  }

  @Override
  public void inject(PartnerMyActivityFragment partnerMyActivityFragment) {
    injectPartnerMyActivity(partnerMyActivityFragment);
  }

  @Override
  public void inject(VerifyOldMobileFragment verifyOldMobileFragment) {
    injectVerifyOldMobile(verifyOldMobileFragment);
  }

  @Override
  public void inject(BindNewMobileFragment bindNewMobileFragment) {
    injectBindNewMobile(bindNewMobileFragment);
  }

  @Override
  public void inject(HistoryScrollFragment historyScrollFragment) {
    // HistoryScrollFragment is routed to injectHistory, which supplies a MyLikePresenter.
    injectHistory(historyScrollFragment);
  }

  @Override
  public void inject(CollectionScrollFragment collectionScrollFragment) {
    injectCollection(collectionScrollFragment);
  }

  @Override
  public void inject(RecommendScrollFragment recommendScrollFragment) {
    // RecommendScrollFragment is routed to injectRecommend, which supplies a TripPresenter.
    injectRecommend(recommendScrollFragment);
  }

  @Override
  public void inject(OrderlFragment orderlFragment) {
    injectOrder(orderlFragment);
  }

  @Override
  public void inject(MineScrollFragment mineScrollFragment) {
    injectMineScroll(mineScrollFragment);
  }

  @Override
  public void inject(TeamScrollFragment teamScrollFragment) {
    injectTeam(teamScrollFragment);
  }

  @Override
  public void inject(PartnerOrderFragment partnerOrderFragment) {
    injectPartnerOrder(partnerOrderFragment);
  }

  /**
   * The presenter is built before PresenterInjector is called. If building it throws, for example
   * because the DataManager is null, the fragment is never passed to the injector.
   */
  private HomeFragment injectHome(HomeFragment instance) {
    PresenterInjector.injectPresenter(instance, provideHomeDependency());
    return instance;
  }

  private HomeScrollFragment injectHomeScroll(HomeScrollFragment instance) {
    // Same factory as injectHome, so a HomeScrollFragment gets a new HomePresenter rather than the
    // HomeFragment's one.
    PresenterInjector.injectPresenter(instance, provideHomeDependency());
    return instance;
  }

  private RegisterFragment injectRegister(RegisterFragment instance) {
    PresenterInjector.injectPresenter(instance, provideRegisterDependency());
    return instance;
  }

  private LoginFragment injectLogin(LoginFragment instance) {
    PresenterInjector.injectPresenter(instance, provideLoginDependency());
    return instance;
  }

  private ForgetPwdFragment injectForgetPwd(ForgetPwdFragment instance) {
    PresenterInjector.injectPresenter(instance, provideForgetPwdDependency());
    return instance;
  }

  private LandscapeScrollFragment injectLandscape(LandscapeScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideLandscapeDependency());
    return instance;
  }

  private ActivityScrollFragment injectActivity(ActivityScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideActivityScrollDependency());
    return instance;
  }

  private GoodScrollFragment injectGood(GoodScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideGoodDependency());
    return instance;
  }

  private ActivityLabelScrollFragment injectActivityLabel(ActivityLabelScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideActivityLabelDependency());
    return instance;
  }

  private TripScrollFragment injectTrip(TripScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideTripDependency());
    return instance;
  }

  private MineFragment injectMine(MineFragment instance) {
    PresenterInjector.injectPresenter(instance, provideMineDependency());
    return instance;
  }

  private PersonalScrollFragment injectPersonal(PersonalScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, providePersonalDependency());
    return instance;
  }

  private SearchScrollFragment injectSearch(SearchScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideSearchDependency());
    return instance;
  }

  private MyActivityScrollFragment injectMyActivity(MyActivityScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideMyActivityDependency());
    return instance;
  }

  private BindMobileFragment injectBindMobile(BindMobileFragment instance) {
    // Uses provideLoginDependency, so BindMobileFragment receives a LoginPresenter.
    PresenterInjector.injectPresenter(instance, provideLoginDependency());
    return instance;
  }

  private MsgFragment injectMsg(MsgFragment instance) {
    PresenterInjector.injectPresenter(instance, provideMsgDependency());
    return instance;
  }

  private PartnerMyActivityFragment injectPartnerMyActivity(PartnerMyActivityFragment instance) {
    PresenterInjector.injectPresenter(instance, providePartnerActivityDependency());
    return instance;
  }

  private VerifyOldMobileFragment injectVerifyOldMobile(VerifyOldMobileFragment instance) {
    // VerifyOldMobileFragment and BindNewMobileFragment (below) both draw from
    // provideMobileDependency.
    PresenterInjector.injectPresenter(instance, provideMobileDependency());
    return instance;
  }

  private BindNewMobileFragment injectBindNewMobile(BindNewMobileFragment instance) {
    PresenterInjector.injectPresenter(instance, provideMobileDependency());
    return instance;
  }

  private HistoryScrollFragment injectHistory(HistoryScrollFragment instance) {
    // HistoryScrollFragment is given the MyLikePresenter from provideHistoryDependency.
    PresenterInjector.injectPresenter(instance, provideHistoryDependency());
    return instance;
  }

  private CollectionScrollFragment injectCollection(CollectionScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideCollectionDependency());
    return instance;
  }

  private RecommendScrollFragment injectRecommend(RecommendScrollFragment instance) {
    // RecommendScrollFragment is given a TripPresenter through provideRecommendDependency.
    PresenterInjector.injectPresenter(instance, provideRecommendDependency());
    return instance;
  }

  private OrderlFragment injectOrder(OrderlFragment instance) {
    PresenterInjector.injectPresenter(instance, provideOrderDependency());
    return instance;
  }

  private MineScrollFragment injectMineScroll(MineScrollFragment instance) {
    // MineScrollFragment is given a MinePresenter from the same factory that MineFragment uses.
    PresenterInjector.injectPresenter(instance, provideMineDependency());
    return instance;
  }

  private TeamScrollFragment injectTeam(TeamScrollFragment instance) {
    PresenterInjector.injectPresenter(instance, provideTeamDependency());
    return instance;
  }

  /**
   * The last helper, and it follows the same build-then-inject order as every other helper.
   */
  private PartnerOrderFragment injectPartnerOrder(PartnerOrderFragment instance) {
    PresenterInjector.injectPresenter(instance, providePartnerOrderDependency());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, but both must be
   * called before build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates the inputs and creates a component. For example, setting only appComponent and
     * calling build() throws an IllegalStateException that names FragmentModule. The
     * FragmentModule check comes first, so if neither input was set, the message names
     * FragmentModule. Each successful call returns a new component.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here, at once, instead of leaving the field
     * unset for build() to reject later. Returns this so calls can be chained.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A null argument also throws here. The AppComponent given here is the one that every provide
     * method in the built component reads from.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
