/*
 * Callback that runs once a slide-to-unlock gesture passes its completion threshold.
 */
package unnamed;

public interface SlideCompleteListener
{
    void onSlideComplete();
}
