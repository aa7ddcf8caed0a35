package suspend;

/** The continuation's type. */
public interface ResumeHandle {
}
