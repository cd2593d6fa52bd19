/*
 * Makes back step through the WebView's history. On key down for KEYCODE_BACK with history, it
 * goes back and returns true to consume the key; otherwise it returns false, so the press reaches
 * MainActivity.onBackPressed.
 */
package learn.amharic.alphabet.keys.feedel;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class Tab1KeyListener implements View.OnKeyListener {
    final Tab1Fragment fragment;

    Tab1KeyListener(Tab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            WebView wv = (WebView) v;

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (wv.canGoBack()) {
                        wv.goBack();
                        return true;
                    }
                    break;
            }
        }
        return false;
    }
}
