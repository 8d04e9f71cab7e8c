// Part of the stub backend server: installs each area's calls.
package stubserver;

final class Apis {
    /** Seed files (in stubs/server/resources), one per area, loaded in this order. */
    static final String[] SEEDS = {
        "stub-seed.json",
        "stub-seed-setting.json",
        "stub-seed-home.json",
        "stub-seed-activity.json",
        "stub-seed-goods.json",
        "stub-seed-main.json",
        "stub-seed-message.json",
        "stub-seed-partner.json",
        "stub-seed-release.json",
        "stub-seed-mine.json",
    };

    static void installAll(StubServer server) {
        LoginApi.install(server);
        UserApi.install(server);
        SettingApi.install(server);
        MainApi.install(server);
        WelcomeApi.install(server);
        HomeApi.install(server);
        ActivityApi.install(server);
        UploadApi.install(server);
        GoodsApi.install(server);
        MessageApi.install(server);
        PartnerApi.install(server);
        ReleaseApi.install(server);
        TrendsApi.install(server);
        MineApi.install(server);
        PayApi.install(server);
    }
}
