/*
 * Opens the web screen with the same intent extras the privacy link sends, then checks the title,
 * the address loaded into the WebView, that JavaScript is on, that the progress bar follows the
 * chrome client, and that the toolbar's back arrow finishes the activity. No page is really
 * fetched: the shadow only records the load, and the test drives the progress callbacks itself.
 */
package com.bralazo.puzzle.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bralazo.puzzle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

  @Test
  public void showsTitleLoadsAddressAndTracksProgress() {
    // The intent the agreement prompt's privacy link sends.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
        .putExtra("URL", "http://www.app-agreement.example/agreement/dati_yszc.html")
        .putExtra("TITLE", "隐私政策");
    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

    assertEquals("隐私政策", ((TextView) web.findViewById(R.id.text_browser)).getText().toString());
    WebView page = web.findViewById(R.id.browser_webview);
    // The shadow WebView records the last loadUrl call instead of fetching anything.
    assertEquals("http://www.app-agreement.example/agreement/dati_yszc.html", shadowOf(page).getLastLoadedUrl());
    assertTrue(page.getSettings().getJavaScriptEnabled());

    // The bar shows the progress while loading and hides at 100; a new load shows it again.
    WebChromeClient chrome = shadowOf(page).getWebChromeClient();
    ProgressBar bar = web.findViewById(R.id.browser_progressbar);
    chrome.onProgressChanged(page, 40);
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertEquals(40, bar.getProgress());
    chrome.onProgressChanged(page, 100);
    assertEquals(View.GONE, bar.getVisibility());
    // A lower value after 100 shows the bar again, so hiding at 100 does not lock it hidden.
    chrome.onProgressChanged(page, 10);
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertEquals(10, bar.getProgress());

    // The toolbar's back arrow closes the page.
    Toolbar toolbar = web.findViewById(R.id.toolbar);
    // The navigation arrow is the toolbar's ImageButton child; if there were none, nothing would
    // be clicked and the finishing assert would fail.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(web.isFinishing());
  }
}
