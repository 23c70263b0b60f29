package unnamed;

/**
 * Step that an AnimationButton runs when its frame animation has ended.
 */
public interface StepCallback {
    void call();
}
