/*
 * Routes named page events to ad decorators. configPageEvent stores each PageAdEvent under its
 * name, and handlerAd first makes the event active, which causes the previous event's decorators
 * to exit. adLogic then sets the age icon, sends the optional notice, records the attention id and
 * calls entry on each configured decorator. init must run first, as AdCoCoManager.init does, to
 * add the built-in decorators and attach the observer.
 */
package com.valnetec.ad.core;

import com.valnetec.ad.core.bean.PageAdConfig;
import com.valnetec.ad.core.bean.PageAdEvent;
import com.valnetec.ad.core.context.AdCallBack;
import com.valnetec.ad.core.decorator.AbShowDecorator;
import com.valnetec.ad.core.decorator.AbstractAdDecorator;
import com.valnetec.ad.core.decorator.AdDecorator;
import com.valnetec.ad.core.decorator.DefaultDecorator;
import com.valnetec.ad.core.decorator.LoopShowDecorator;
import com.valnetec.ad.core.decorator.OnlyLoadDecorator;
import com.valnetec.ad.core.extend.GameAgeUtil;
import com.valnetec.ad.core.utils.AdActionRecordUtils;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.common.StringUtils;
import com.valnetec.common.extend.LiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Page ad事件管理器(负责接收页面事件并转发)
 */

public class AdEventManager {
    private final static Class LOG = AdEventManager.class;

    /**
     * Holds the name of the current page event. The observer is given both the previous and the
     * new value.
     */
    private static final LiveData<String> activeEvent = new LiveData<>();
    //事件状态监听器 通知上一次页面事件的装饰器退出
    private static final LiveData.Observe<String> pageObserve = new LiveData.Observe<String>() {
        @Override
        public void onChanged(String eventOld, String eventNew) {
            // For the first event the old value is empty, so no decorator exits.
            if(StringUtils.isNotEmpty(eventOld)){
                PageAdEvent pageEvent = events.get(eventOld);
                if(pageEvent!=null && pageEvent.getDecorators()!= null && pageEvent.getDecorators().size()>0){
                    for(PageAdConfig pc:pageEvent.getDecorators()){
                        AdDecorator adDecorator = eventDecoratorList.get(pc.getName());
                        // A decorator name with no registration is skipped quietly here, while
                        // adLogic logs it as an error.
                        if(adDecorator!=null){
                            adDecorator.exit();
                        }
                    }
                }
                AdLog.d(LOG,"上一次页面事件"+eventOld+"已退出！");
            }
        }
    };
    private static final Map<String, AdDecorator> eventDecoratorList = new HashMap<>();
    private static final Map<String, PageAdEvent> events = new HashMap<>();

    protected static void init(){
        AbstractAdDecorator adDecorator = new DefaultDecorator();
        // Decorators are keyed by their getName value, so a later put with the same name replaces
        // an earlier one.
        eventDecoratorList.put(adDecorator.getName(),adDecorator);
        adDecorator = new AbShowDecorator();
        eventDecoratorList.put(adDecorator.getName(),adDecorator);
        adDecorator = new LoopShowDecorator();
        eventDecoratorList.put(adDecorator.getName(),adDecorator);
        adDecorator = new OnlyLoadDecorator();
        eventDecoratorList.put(adDecorator.getName(),adDecorator);
        activeEvent.observe(pageObserve);
    }

    public static Map<String, AdDecorator> getEventDecoratorList(){
        return eventDecoratorList;
    }

    protected static void adLogic(String event){
        PageAdEvent pageEvent = events.get(event);
        AdLog.d(LOG,"处理页面事件:"+event+","+pageEvent);
        /**
         * 年龄提示图标的显示开关
         */
        if(pageEvent != null && pageEvent.showAgeIcon){
            GameAgeUtil.show();
        }else{
            GameAgeUtil.hide();
        }
        //处理通知
        if(pageEvent!=null && pageEvent.getDecorators()!= null && pageEvent.getDecorators().size()>0){
            if(StringUtils.isNotEmpty(pageEvent.getHandlerNotice())
                    && AdCoCoManager.rewardVideoCallBack!=null
                    && AdCoCoManager.rewardVideoCallBack instanceof AdCallBack){
                ((AdCallBack)AdCoCoManager.rewardVideoCallBack).handlerNotice(pageEvent.getHandlerNotice());
            }
            if(StringUtils.isNotEmpty(pageEvent.getAttentionId())){
                AdActionRecordUtils.record(pageEvent.getAttentionId());
            }
            for(PageAdConfig pc:pageEvent.getDecorators()){
                AdDecorator adDecorator = eventDecoratorList.get(pc.getName());
                if(adDecorator!=null){
                    AdLog.d(LOG,pc.getName()+"装饰器处理广告逻辑！"+pc.getConfig());
                    // Each decorator gets its own config entry together with the whole page event.
                    adDecorator.entry(pc.getConfig(),pageEvent);
                }else{
                    AdLog.e(LOG,pc.getName()+"装饰器不存在，请确认或联系开发人员。");
                }
            }
        }else{
            AdLog.e(LOG,event+"事件未定义处理逻辑！");
        }
    }
    /**
     * 页面事件给广告模块的接收方法 内部获取配置，调用广告处理逻辑
     * 输入事件id
     */
    public static void handlerAd(String event){
        // The active event is set before adLogic, so the previous event's decorators exit before
        // the new ones enter. A decorator used by both events exits and then enters again.
        activeEvent.setValue(event);
        adLogic(event);
    }

    /**
     * 设置页面事件的广告配置信息
     */
    public static void configPageEvent(PageAdEvent event){
        if(event != null){
            // Null is ignored, and an event with the same name replaces the stored one.
            events.put(event.getName(),event);
        }
    }

    public static Map<String, PageAdEvent> getEvents() {
        // Returns the live map, so changes to it affect later handlerAd calls.
        return events;
    }
}
