package api;

/** The type of a call held until the platform answers. */
public interface ApiCall {
}
