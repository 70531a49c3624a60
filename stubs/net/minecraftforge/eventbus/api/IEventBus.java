// Stand-in for Forge's event bus: listeners kept by event type and called in priority order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;

public class IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = new HashSet<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(EventPriority.NORMAL, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), event -> listener.accept((T) event));
    }

    /** A class: its static @SubscribeEvent methods; any other object: its instance ones. Once each; an object with none is refused. */
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class;
        int before = listeners.size();
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == statics) {
                add(subscribe.priority(), method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
        if (!statics && listeners.size() == before) throw new IllegalArgumentException(target + " has no @SubscribeEvent methods");
    }

    private void add(EventPriority priority, Class<?> type, Consumer<Event> call) {
        listeners.add(new Listener(priority, type, call));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /**
     * Returns nothing and cannot cancel, unlike Forge's post, which reports whether the event was
     * cancelled.
     */
    public void post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type.isInstance(event)) listener.call.accept(event);
        }
    }
}
