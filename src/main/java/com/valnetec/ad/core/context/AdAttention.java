package com.valnetec.ad.core.context;

public abstract class AdAttention {
    /**
     * The id under which showing is recorded, or empty for none.
     */
    public abstract String getAttentionId();
}
