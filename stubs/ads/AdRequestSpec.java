package ads;

import requests.RequestBuilder;

/** Stand-in for the ads SDK's ad request, built from its builder; the stand-in load needs nothing from it. */
public final class AdRequestSpec {
    public AdRequestSpec(RequestBuilder builder) {
    }
}
