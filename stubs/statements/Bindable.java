package statements;

/** Stand-in for a value a statement writer takes. */
public interface Bindable {
}
