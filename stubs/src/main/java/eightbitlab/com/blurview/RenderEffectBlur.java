// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry here serves.
package eightbitlab.com.blurview;

/** The algorithm the app picks on API 31 and above. */
public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur() {
    }
}
