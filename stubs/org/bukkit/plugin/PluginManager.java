// Stand-in for the Bukkit server API: registers listeners and calls their handlers for each event.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final PrintStream log;
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	public PluginManager(PrintStream log) {
		this.log = log;
	}

	/** Handlers run in the order of registration and, within one listener, by method name. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public handlers are found, whereas Bukkit also registers the listener's own
		// non-public ones.
		Method[] methods = listener.getClass().getMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		for (Method method : methods) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** Calls every handler that takes this event; one that throws is logged and the rest still run. */
	public void callEvent(Object event) {
		for (int i = 0; i < handlers.size(); i++) {
			Method handler = handlers.get(i);
			if (!handler.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				handler.invoke(listeners.get(i), event);
			} catch (InvocationTargetException e) {
				log.println("[error] Could not pass " + event.getClass().getSimpleName() + " to " + handler);
				e.getCause().printStackTrace(log);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
