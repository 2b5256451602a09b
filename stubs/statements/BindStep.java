package statements;

/** Stand-in for one step applied to a statement writer. */
public interface BindStep {
    void bindArguments(StatementWriter writer, Bindable value);
}
