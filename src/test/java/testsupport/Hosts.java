package testsupport;

import stubs.host.community.CommunityServer;

/** The host stand-ins, started once per test run on loopback; the app is pointed at them. */
public final class Hosts {
    private static CommunityServer community;

    private Hosts() {
    }

    public static synchronized CommunityServer community() {
        if (community == null) {
            community = CommunityServer.start();
            System.setProperty("ajjyplus.server", community.baseUrl());
        }
        return community;
    }
}
