// Stand-in for the community server (the app's real backend cannot be had here): one area's endpoints.
package stubs.host.community;

/** An area of the app registers its endpoints with {@link CommunityServer#handle}; one class per area. */
public interface Endpoints {
    void register(CommunityServer server);
}
