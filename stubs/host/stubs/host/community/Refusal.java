// Stand-in for the community server (the app's real backend cannot be had here): a server-side refusal.
package stubs.host.community;

/** Thrown by a handler: answered as {"code":code,"msg":msg,"data":null}. */
public final class Refusal extends Exception {
    private static final long serialVersionUID = 1L;

    public final int code;

    public Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
