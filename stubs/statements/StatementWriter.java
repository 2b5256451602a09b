package statements;

/** Stand-in for the statement writer the bind steps drive. */
public interface StatementWriter {
    void write(Bindable value);

    void append(Bindable value);

    void detach(Bindable value);

    void commit();

    void end();
}
