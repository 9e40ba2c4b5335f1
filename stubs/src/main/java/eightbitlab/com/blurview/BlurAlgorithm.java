// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry here serves.
package eightbitlab.com.blurview;

/** How a {@link BlurView} blurs what lies behind it; the app only picks one and hands it over. */
public interface BlurAlgorithm {
}
