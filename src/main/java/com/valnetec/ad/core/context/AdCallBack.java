package com.valnetec.ad.core.context;

public interface AdCallBack {
    void adClose(String bid);

    void handlerNotice(String notice);
}
