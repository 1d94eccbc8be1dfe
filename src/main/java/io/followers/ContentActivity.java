/*
 * Shows one DataModel that arrives as a sticky EventBus event. Registering in onStart makes
 * EventBus deliver the last posted model to onPosted on the main thread. The views are looked up
 * in onCreate, which runs before onStart, so they are ready when the event arrives. A custom-page
 * model is loaded from app assets into the WebView. Any other model has its HTML content rendered
 * into the scrollable text view, with its title in the action bar.
 */
package io.followers;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.EncodeUtils;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentActivity extends AppCompatActivity {
    private static MMKV kv= MMKV.defaultMMKV();
    TextView content_text;
    ScrollView content_view;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        content_text=findViewById(R.id.content_text);

        initUI();
    }

    private void initUI() {

        content_view=findViewById(R.id.scrollview);
        webView=findViewById(R.id.webview_);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    /**
     * Because the subscription is sticky, a model posted before this activity existed is still
     * delivered, and it is delivered again on every later onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN )
    public void onPosted(DataModel dataModel){
        // The text is cleared first so that earlier content does not stay behind in either branch.
        content_text.setText("");
        if(dataModel.isCustom_page()) {
            content_view.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            LoadContent(dataModel.getContent());
        }
        else {
            content_view.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            ActionBar actionBar = getSupportActionBar();
            // requireNonNull throws if the current theme provides no action bar.
            Objects.requireNonNull(actionBar).setTitle(dataModel.getTitle());
            // The stored HTML markup is decoded into styled text, so tags such as list items and
            // entities such as &gt; display as formatted text.
            content_text.setText(EncodeUtils.htmlDecode(dataModel.getContent()));
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * The argument is treated as a file path relative to the app's assets folder.
     */
    private void LoadContent(String asset_name) {
            webView.loadUrl("file:///android_asset/"+ asset_name);
            webView.requestFocus();

            // The dialog cannot be cancelled, so it stays up until onPageFinished dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url){
                try{
                    // An exception from dismiss is caught and printed, so the page callback cannot
                    // crash the app.
                    progressDialog.dismiss();
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }

        });
        }
}
