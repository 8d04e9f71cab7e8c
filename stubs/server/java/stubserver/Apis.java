// Part of the stub backend server: installs each area's calls.
package stubserver;

final class Apis {
    /** Seed files (in stubs/server/resources), one per area, loaded in this order. */
    static final String[] SEEDS = {
        "stub-seed.json",
    };

    static void installAll(StubServer server) {
        LoginApi.install(server);
        UserApi.install(server);
    }
}
