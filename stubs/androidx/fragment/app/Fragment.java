// Stand-in for the AndroidX fragment, under the shortened member names that the tab fragments use.
// It is an android.app.Fragment whose view is made by a(LayoutInflater, ViewGroup, Bundle).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** Makes the fragment's view (onCreateView). */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** The host activity. */
    public final Activity j() {
        return getActivity();
    }

    /** The host's context. */
    public final Context d() {
        return getContext();
    }

    /** A string resource. */
    public final String a(int resId) {
        return getString(resId);
    }
}
