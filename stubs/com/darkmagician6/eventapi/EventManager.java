// Stand-in for the event library's bus: registered objects get each called event in their @EventTarget methods whose
// parameter type accepts it; a listener that throws is reported on standard error and the others still get the event.
package com.darkmagician6.eventapi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class EventManager {
    private static final Map<Object, List<Method>> LISTENERS = new ConcurrentHashMap<>();
    private static final List<Object> ORDER = new CopyOnWriteArrayList<>();

    private EventManager() {
    }

    public static void register(Object listener) {
        if (LISTENERS.containsKey(listener)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // EventAPI reads only the object's own class's methods; here superclasses count too.
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(EventTarget.class) && m.getParameterCount() == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        LISTENERS.put(listener, methods);
        ORDER.add(listener);
    }

    public static void unregister(Object listener) {
        LISTENERS.remove(listener);
        ORDER.remove(listener);
    }

    public static <T> T call(T event) {
        for (Object listener : ORDER) {
            List<Method> methods = LISTENERS.get(listener);
            if (methods == null) {
                continue;
            }
            for (Method m : methods) {
                // Unlike EventAPI, which matches the event's exact class, sorts by priority and
                // halts stoppable events, this calls every accepting method in registration order.
                if (m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A listener's fault is reported and the event goes on to the others.
                        System.err.println("Event listener " + listener.getClass().getSimpleName() + "." + m.getName() + " failed: " + (e.getCause() != null ? e.getCause() : e));
                    }
                }
            }
        }
        return event;
    }
}
