package testsupport;

import stubs.host.community.CommunityServer;
import stubs.host.intercom.CallServer;
import stubs.host.community.User;
import stubs.host.smarthome.Smarthome;

/** The host stand-ins, started once per test run on loopback; the app is pointed at them. */
public final class Hosts {
    private static CommunityServer community;
    private static CallServer intercom;
    private static Smarthome smarthome;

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

    /** The smart-home cloud (under the community server's /api/) and the LAN gateways; sets the app's settings. */
    public static synchronized Smarthome smarthome() {
        if (smarthome == null) {
            CommunityServer server = community();
            smarthome = Smarthome.start(server.httpServer(), token -> {
                User user = server.state().userByAccessToken(token);
                return user == null ? null : user.id;
            });
            System.setProperty("smarthome.server", server.baseUrl() + "/api/");
            System.setProperty("smarthome.udp.host", "127.0.0.1");
            System.setProperty("smarthome.udp.port", String.valueOf(smarthome.discoveryPort()));
            System.setProperty("smarthome.upload", smarthome.files.uploadUrl());
            System.setProperty("smarthome.web.base", smarthome.files.base());
            System.setProperty("smarthome.files", smarthome.files.base());
        }
        return smarthome;
    }
}
