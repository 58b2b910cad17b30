// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of what is registered.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(Map.entry(target, method));
            }
        }
    }

    public boolean post(Event event) {
        try {
            // Runs listeners in registration order, ignoring priority and cancellation. Forge
            // sorts by priority and skips cancelled events unless receiveCanceled is set.
            for (Map.Entry<Object, Method> listener : listeners) {
                if (listener.getValue().getParameterTypes()[0].isInstance(event)) {
                    listener.getValue().invoke(listener.getKey(), event);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return event.isCanceled();
    }
}
