package flow;

/** Stand-in for the billing library's subscription-replacement parameters. */
public final class Callback {
    public String oldToken;
    public int mode;
    public String transactionId;
}
