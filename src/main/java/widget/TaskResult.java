package widget;

/** The type of the platform's result. */
public interface TaskResult {
}
