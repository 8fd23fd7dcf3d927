package unnamed;

/** Stand-in for the host camera app: a processing mode chosen on the screen. */
public interface ModeSelection {
    ProcessingMode getProcessingMode();
}
