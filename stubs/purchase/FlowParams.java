package purchase;

import java.util.ArrayList;
import java.util.List;

import flow.Callback;

/** Stand-in for the billing library's billing-flow parameters. */
public final class FlowParams {
    public boolean hasTag;
    public String accountId;
    public String profileId;
    public Callback updateParams;
    public ArrayList legacyItems;
    public boolean enabled;
    public List productParamsList;
}
