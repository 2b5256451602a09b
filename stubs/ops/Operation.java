package ops;

/** Stand-in for the transport runtime's operation marker. */
public interface Operation {
}
