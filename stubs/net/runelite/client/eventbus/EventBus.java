// Stand-in for the client API (no registry serves it): hands each posted event to the @Subscribe
// methods that take it, highest priority first, and logs what a subscriber throws, as the client does.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EventBus {
    private record Subscriber(Object target, Method method, float priority) {
    }

    private final List<Subscriber> subscribers = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                subscribers.add(new Subscriber(target, method, subscribe.priority()));
            }
        }
        // stable: equal priorities keep the order registered
        subscribers.sort(Comparator.comparingDouble((Subscriber s) -> s.priority()).reversed());
    }

    public void unregister(Object target) {
        subscribers.removeIf(s -> s.target() == target);
    }

    public void post(Object event) {
        for (Subscriber subscriber : List.copyOf(subscribers)) {
            if (!subscriber.method().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                subscriber.method().invoke(subscriber.target(), event);
            } catch (InvocationTargetException e) {
                System.err.println("Exception thrown in subscriber " + subscriber.method());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
