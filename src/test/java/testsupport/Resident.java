package testsupport;


import stubs.host.community.State;

/** The seeded resident signed in, as login and the home screen leave the app: UserInfoBean and HouseInfoBean set. */
public final class Resident {
    public static final String PHONE = "13800000001";

    private Resident() {
    }

    /** Fresh stand-in state, a new session for the seeded resident, and the app's user and house beans ({@link Accounts#signIn}). */
    public static State signIn() {
        Accounts.signIn(PHONE);
        return Hosts.community().state();
    }

}
