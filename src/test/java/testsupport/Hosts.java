package testsupport;

import stubs.host.community.CommunityServer;
import stubs.host.intercom.CallServer;

/** The host stand-ins, started once per test run on loopback; the app is pointed at them. */
public final class Hosts {
    private static CommunityServer community;
    private static CallServer intercom;

    private Hosts() {
    }

    public static synchronized CommunityServer community() {
        if (community == null) {
            community = CommunityServer.start();
            System.setProperty("ajjyplus.server", community.baseUrl());
        }
        return community;
    }

    /** The intercom call and video server; the app's call-server setting points at its proxy lookup. */
    public static synchronized CallServer intercom() {
        if (intercom == null) {
            intercom = CallServer.start();
            System.setProperty("ajjyplus.callserver", intercom.proxyUrl());
        }
        return intercom;
    }
}
