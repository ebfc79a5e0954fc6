package com.calterio.shipping.component;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * App-wide event bus. An event is an int code with optional data; BaseActivity and BaseFragment
 * subscribe through toFlowable() and hand each event to onEventAccept(code, data).
 */
public class RxBus {
    private final FlowableProcessor<Event> bus;

    private RxBus() {
        bus = PublishProcessor.<Event>create().toSerialized();
    }

    public static RxBus get() {
        return Holder.INSTANCE;
    }

    public void send(int code) {
        send(code, null);
    }

    /**
     * Delivered on the sending thread to every current subscriber; nothing is kept for later ones.
     */
    public void send(int code, Object data) {
        bus.onNext(new Event(code, data));
    }

    public Flowable<Event> toFlowable() {
        return bus;
    }

    public static class Event {
        private final int code;
        private final Object data;

        Event(int code, Object data) {
            this.code = code;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public Object getData() {
            return data;
        }
    }

    private static class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }
}
