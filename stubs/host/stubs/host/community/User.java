// Stand-in for the community server (the app's real backend cannot be had here): a registered user.
package stubs.host.community;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A user as the seed file holds it; rooms are house keys (communityCode + roomCode). */
public final class User {
    public String id;
    /** Plain 11-digit phone. */
    public String phone;
    /** md5 of the plain password, lowercase hex. */
    public String password;
    public String nickName;
    public int sex;
    public String headImagePath = "";
    public List<String> rooms = new CopyOnWriteArrayList<>();
    /** Key of the default house, or null. */
    public String defaultRoom;
}
