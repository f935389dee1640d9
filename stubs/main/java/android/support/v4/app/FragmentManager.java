// Stand-in for the Android support library's android.support.v4.app.FragmentManager: wraps the activity's
// framework android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager mFm;

    public FragmentManager(android.app.FragmentManager fm) {
        mFm = fm;
    }
}
