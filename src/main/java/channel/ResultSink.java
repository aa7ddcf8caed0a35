package channel;

/** Handed to call handlers; platform.Reply holds its members. */
public interface ResultSink {
}
