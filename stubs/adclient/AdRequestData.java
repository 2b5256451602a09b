package adclient;

/** Stand-in for the ads SDK's ad request data that a web view is built from. */
public class AdRequestData {
}
