package app.ads.view;

import android.view.View;

public class AdViewController$ViewHolder {
    public final AdViewController controller;

    public AdViewController$ViewHolder(AdViewController controller, View view) {
        this.controller = controller;
        view.setOnClickListener(new AdViewController$ViewHolder$ClickListener(this));
    }
}
