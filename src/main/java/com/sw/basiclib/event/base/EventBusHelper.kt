package com.sw.basiclib.event.base

import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

/**
 * The app's access to the default greenrobot EventBus. Subscribers receive posted events in their
 * @Subscribe methods; the base screens register and unregister through here when useEventBus is
 * true.
 */
object EventBusHelper {

    /**
     * Registering twice is ignored. EventBus throws if the subscriber has no @Subscribe method.
     */
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    /**
     * Unregistering a subscriber that was never registered is ignored, so screens may call this on
     * every teardown.
     */
    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
