/*
 * Records each callback as one string in heard, in call order: "bid=success" for a result, "close
 * bid" for a close and "notice text" for a notice. Tests compare heard with the exact order they
 * expect.
 */
package com.valnetec.example;

import com.valnetec.ad.core.context.AdCallBack;
import com.valnetec.ad.core.context.AdRewardVideoCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A host callback that writes down what it hears.
 */
public class Results implements AdRewardVideoCallBack, AdCallBack {
    public final List<String> heard = new ArrayList<>();

    @Override
    public void onResult(String bid, boolean success) {
        heard.add(bid + "=" + success);
    }

    @Override
    public void adClose(String bid) {
        heard.add("close " + bid);
    }

    @Override
    public void handlerNotice(String notice) {
        heard.add("notice " + notice);
    }
}
