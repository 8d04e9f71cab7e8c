// Part of the stub backend server: installs each area's calls.
package stubserver;

final class Apis {
    static void installAll(StubServer server) {
        LoginApi.install(server);
        UserApi.install(server);
    }
}
