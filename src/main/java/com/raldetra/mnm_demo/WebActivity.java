package com.raldetra.mnm_demo;

import android.os.Bundle;
import android.webkit.WebView;

/** Shows a web page: the "url" it is handed, or else the address stored for its "id". */
public class WebActivity extends BaseScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            MySQLiteHelper db = new MySQLiteHelper(this);
            db.open();
            url = db.getText(getIntent().getIntExtra("id", 0));
            db.close();
        }
        WebView web = new WebView(this);
        setContentView(web);
        web.loadUrl(url);
    }
}
