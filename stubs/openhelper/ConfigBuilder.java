package openhelper;

/** Stand-in for the SQLite open-helper configuration type. */
public interface ConfigBuilder {
}
