// Stand-in for the community server (the app's real backend cannot be had here): one part's endpoints.
package stubs.host.community;

/** A part of the app registers its endpoints with {@link CommunityServer#handle}; one class per part. */
public interface Endpoints {
    void register(CommunityServer server);
}
