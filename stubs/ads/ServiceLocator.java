package ads;

import loader.UriLoader;

/** Stand-in for the ads SDK's service locator. */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final UriLoader uriLoader = new UriLoader();
}
