package app.lifecycle;

/** Stand-in for app measurement's handle on its service. */
public interface ServiceHandle {
}
