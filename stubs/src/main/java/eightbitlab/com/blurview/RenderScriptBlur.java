// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry here serves.
package eightbitlab.com.blurview;

import android.content.Context;

/** The algorithm the app picks below API 31. */
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
