/*
 * Stand-in for the ad service's request builder: the ad service is not rebuilt here.
 */
package unnamed;

public final class AdRequestBuilder {
    public AdRequest build() {
        return new AdRequest();
    }
}
