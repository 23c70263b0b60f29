/*
 * Stand-in for the ad service's listener type: the ad service is not rebuilt here, and the
 * stand-ins never call it.
 */
package unnamed;

public abstract class SelectionTask {
    public abstract void onSelected();
}
